/*
 * Tab screen that only inflates its layout; the lifecycle hooks and view lookup do nothing extra,
 * and every click id falls to the default branch.
 */
package com.bramezo.pwg.ui;

import android.os.Bundle;
import android.view.View;

import com.bramezo.pwg.R;
import com.bramezo.pwg.ui.base.BaseActivity;

public class CategoryActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void findViewById() {
    }

    @Override
    protected void initView() {
    }


    @Override
    public void onClick(View view) {
       switch (view.getId()) {
        default:
            break;
       }
    }

}
