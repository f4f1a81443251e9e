package com.bramezo.pwg.ui.person;

import android.view.View;
import android.widget.EditText;

class LoginFocusListener implements View.OnFocusChangeListener{
	
	private final LoginActivity activity;
	
	LoginFocusListener(LoginActivity activity){
		this.activity = activity;
	}

	// hides the hint while the field has focus and restores it afterwards
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// The hint is kept in the view tag while focused. The blur branch reads it back.
		EditText et = (EditText)view;
		if(hasFocus){
			et.setTag(et.getHint().toString());
			et.setHint("");
		}else{
			// The restore relies on the focus-gained branch having set the tag first.
			et.setHint(et.getTag().toString());
		}
	}

}
