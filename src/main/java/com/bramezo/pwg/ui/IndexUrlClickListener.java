/*
 * Dialog button listener that writes false into the dialog's mShowing field by reflection, then
 * opens its stored URL with an ACTION_VIEW intent started from the Index activity.
 */
package com.bramezo.pwg.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.lang.reflect.Field;

class IndexUrlClickListener implements DialogInterface.OnClickListener{
	final IndexActivity activity;
	final String url;
	
	IndexUrlClickListener(IndexActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		//跳转到指定页面
		try {  
            // The lookup covers only the dialog's direct superclass. If it fails, the stack trace
            // is printed and the URL is opened anyway.
            Field field = dialog.getClass().getSuperclass()  
                    .getDeclaredField("mShowing");  
            field.setAccessible(true);  
            // 将mShowing变量设为false，表示对话框已关闭  
            field.set(dialog, false);  
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
		}

	
}
