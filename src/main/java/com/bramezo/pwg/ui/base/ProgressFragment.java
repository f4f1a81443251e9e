/*
 * Progress overlay that sendMessage adds into R.id.container. It inflates progress_fragment and
 * puts the "message" argument into the R.id.progress text view.
 */
package com.bramezo.pwg.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramezo.pwg.R;

public class ProgressFragment extends com.bramezo.pwg.AsyncFragment {
	/**
	 * 进度条提示信息
	 * **/
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.progress_fragment, container,
				false);
		Bundle bundle = getArguments();
		// If there are no arguments or no "message", the text from the layout stays. sendMessage
		// always supplies a message.
		if (bundle != null) {
			String message = bundle.getString("message");
			if (message != null) {
				TextView progressMessageView = (TextView) view
						.findViewById(R.id.progress);
				progressMessageView.setText(message);
			}
		}
		return view;
	}

}
