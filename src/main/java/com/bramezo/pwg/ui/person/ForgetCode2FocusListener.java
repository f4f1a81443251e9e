package com.bramezo.pwg.ui.person;

import android.view.View;
import android.widget.EditText;

class ForgetCode2FocusListener implements View.OnFocusChangeListener{
	
	private final ForgetCode2Activity activity;
	
	ForgetCode2FocusListener(ForgetCode2Activity activity){
		this.activity = activity;
	}

	// hides the hint while the field has focus and restores it afterwards
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		EditText et = (EditText)view;
		if(hasFocus){
			// The hint is kept in the view tag while focused. This overwrites any other tag on the
			// view.
			et.setTag(et.getHint().toString());
			et.setHint("");
		}else{
			// The restore relies on the focus-gained branch having set the tag first.
			et.setHint(et.getTag().toString());
		}
	}

}
