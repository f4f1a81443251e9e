/*
 * Pairs one colour name with the Spec entries under it. The list reference is stored and returned
 * as is, so changes made to it after setChildSpecs show through getChildSpecs.
 */
package com.bramezo.pwg.entity;

import java.io.Serializable;
import java.util.List;

/** A colour of a goods with its specifications. */
public class Specs implements Serializable {
	private static final long serialVersionUID = 1L;

	private String color;
	private List<Spec> childSpecs;

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public List<Spec> getChildSpecs() {
		return childSpecs;
	}

	public void setChildSpecs(List<Spec> childSpecs) {
		this.childSpecs = childSpecs;
	}
}
