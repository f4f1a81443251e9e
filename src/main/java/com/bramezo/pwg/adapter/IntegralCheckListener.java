/*
 * Reacts to the points toggle of one goods in StoreCartAdapter. Turning it on reserves the goods'
 * deduction points in the adapter's usedIntegral if the member's points cover them; otherwise it
 * shows a toast and switches the toggle back. Turning it off releases the points.
 */
package com.bramezo.pwg.adapter;

import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.bramezo.pwg.entity.Goods;

class IntegralCheckListener implements CompoundButton.OnCheckedChangeListener {

    final Goods goods;
    final ToggleButton toggle;
    final StoreCartAdapter owner;

    IntegralCheckListener(StoreCartAdapter adapter, Goods goods1, ToggleButton toggleButton)
    {
        owner = adapter;
        goods = goods1;
        toggle = toggleButton;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Points per unit times quantity, e.g. 10 per unit and an amount of 3 give 30; non-numeric
        // strings make parseInt throw NumberFormatException.
        int	integral=Integer.parseInt(goods.getAe_deduction_integral())*Integer.parseInt(goods.getAmount());
        //选择使用积分购买
        if	(isChecked){
            //如果当前的会员的积分不足以抵消
            if	(owner.memberIntegral<owner.usedIntegral+integral){
                Toast.makeText(owner.context, "您当前的积分不足", Toast.LENGTH_SHORT).show();
                toggle.setChecked(false);
                goods.setIntegal_buy_it(false);
            }else{
                owner.usedIntegral+=integral;
                goods.setIntegal_buy_it(true);
                owner.notifyDataSetChanged();
            }
        }else{
            owner.usedIntegral-=integral;
            goods.setIntegal_buy_it(false);
            owner.notifyDataSetChanged();
        }
        // Message code 273 is sent after every change, whether it was accepted or refused.
        owner.handler.sendEmptyMessage(273);
    }
}
