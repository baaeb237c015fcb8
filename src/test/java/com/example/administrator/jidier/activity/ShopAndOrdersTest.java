/*
 * Exercises the sticker shop and the order list under Robolectric. The shop test walks from the
 * size grid through a custom-size dialog, the fragment hosting the grid, the goods image link, and
 * a receive-address pick started for result. That pick's result code is fed back into the shop by
 * hand before the pay dialog is checked. The orders test reads the first ViewPager page's list and
 * checks that each row's label, action button and visibilities follow its order state. The last
 * test checks OrderStateEnum's lookup directly.
 */
package com.example.administrator.jidier.activity;

import static com.example.administrator.jidier.TestServer.click;
import static com.example.administrator.jidier.TestServer.row;
import static com.example.administrator.jidier.TestServer.shown;
import static com.example.administrator.jidier.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.administrator.jidier.R;
import com.example.administrator.jidier.TestServer;
import com.example.administrator.jidier.activity.pay.ShoppingActivity;
import com.example.administrator.jidier.activity.pay.ShoppingFragment;
import com.example.administrator.jidier.dialog.EditRuleDialog;
import com.example.administrator.jidier.dialog.LogisticalInfoDialog;
import com.example.administrator.jidier.dialog.SelectPayWaysDialog;
import com.example.administrator.jidier.fragment.BaseFragment;
import com.example.administrator.jidier.http.bean.OrderStateEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sticker shop (size, custom size, receiving address, pay way) and my orders. */
@RunWith(RobolectricTestRunner.class)
public class ShopAndOrdersTest {

    @Test
    public void buyStickersChoosingSizeAddressAndPayWay() {
        ShoppingActivity shop = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        RecyclerView sizes = shop.findViewById(R.id.rl_content);
        assertEquals(6, sizes.getAdapter().getItemCount());
        assertNotNull(shop.findViewById(R.id.fg_sticker_introduce));

        // The sixth size (index 5) is the custom one: it opens EditRuleDialog, and entering 5
        // shows on that row as the square label 5cm x 5cm.
        click(row(sizes, 5).findViewById(R.id.ll_content));
        EditRuleDialog custom = (EditRuleDialog) shown(EditRuleDialog.class);
        ((EditText) custom.findViewById(R.id.edt_rule_content)).setText("5");
        click(custom.findViewById(R.id.btn_confirm));
        assertEquals("5cm x 5cm", ((TextView) row(sizes, 5).findViewById(R.id.tv_rule)).getText().toString());

        // the size grid's view made again: still the six sizes
        Fragment sticker = shop.getFragmentManager().findFragmentById(R.id.fg_buy_sticker);
        // onCreateView is called again on the live fragment with a null container; the newly built
        // grid must still hold exactly six sizes.
        View again = sticker.onCreateView(LayoutInflater.from(shop), null, null);
        assertEquals(6, ((RecyclerView) again.findViewById(R.id.rl_content)).getAdapter().getItemCount());
        // the shop page added by a fragment manager into a screen's container
        ShoppingFragment page = new ShoppingFragment();
        // A bare Activity hosts the fragment to show that ShoppingFragment builds its own page,
        // sticker introduction included, without ShoppingActivity. commitNow runs the transaction
        // at once, so getView is ready on the next line.
        Robolectric.buildActivity(Activity.class).setup().get().getFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        assertNotNull(page.getView().findViewById(R.id.fg_sticker_introduce));

        click(shop.findViewById(R.id.img_goods_info));
        assertEquals(GoodsImageActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        click(shop.findViewById(R.id.ll_reciver_address));
        // getNextStartedActivityForResult keeps the request Intent so the same Intent can be
        // matched when the result is fed back to the shop below.
        Intent pick = shadowOf(shop).getNextStartedActivityForResult().intent;
        MyReciverAddressActivity addresses = Robolectric.buildActivity(MyReciverAddressActivity.class, pick).setup().get();
        RecyclerView list = addresses.findViewById(R.id.rcl_content);
        assertTrue(list.getAdapter().getItemCount() > 0);
        click(row(list, 0).findViewById(R.id.tv_btn_edit));
        EditReciverAddressActivity edit = Robolectric.buildActivity(EditReciverAddressActivity.class,
                shadowOf(addresses).getNextStartedActivity()).setup().get();
        assertEquals("编辑收货地址", ((TextView) edit.findViewById(R.id.tv_title)).getText().toString());
        click(edit.findViewById(R.id.ll_area));
        Dialog regions = shown(Dialog.class);
        // The region dialog is walked by position: the first child of its content view holds the
        // wheels, that holder's second child is the row of NumberPickers (province then city), and
        // its third child holds the button clicked below.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) regions.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup row = (ViewGroup) wheels.getChildAt(1);
        NumberPicker province = (NumberPicker) row.getChildAt(0);
        // NumberPicker.setValue does not notify its listener, so the province listener is read by
        // reflection and called with 0 to 1, making the screen react as to a user scroll before
        // the city is set.
        province.setValue(1);
        ((NumberPicker.OnValueChangeListener) org.robolectric.util.ReflectionHelpers.getField(province, "mOnValueChangeListener"))
                .onValueChange(province, 0, 1);
        ((NumberPicker) row.getChildAt(1)).setValue(1);
        click(((ViewGroup) wheels.getChildAt(2)).getChildAt(1));
        assertEquals("广东省 深圳市 福田区", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());
        // Backing out of the address list leaves whatever result code it set. receiveResult
        // forwards that code to the shop with no data, and the shop answers with the 选择地址换回 toast.
        click(addresses.findViewById(R.id.img_back));
        shadowOf(shop).receiveResult(pick, shadowOf(addresses).getResultCode(), null);
        assertTrue(TestServer.lastToast("选择地址换回"));

        click(shop.findViewById(R.id.tv_btn_go_buy));
        SelectPayWaysDialog pay = (SelectPayWaysDialog) shown(SelectPayWaysDialog.class);
        // The pay dialog must show the total for the current selection as 20元.
        assertEquals("20元", ((TextView) pay.findViewById(R.id.tv_count_price)).getText().toString());
    }

    @Test
    public void ordersByStateWithTheirButtons() {
        // The order screen has six state pages, the second titled 待付款. The first page's fragment
        // builds its view later, so that view is awaited before its list is read.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ViewPager pager = orders.findViewById(R.id.vp_content);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("待付款", pager.getAdapter().getPageTitle(1));
        waitFor(() -> ((BaseFragment) ((com.example.administrator.jidier.adapter.UsuallyVpAdapter) pager.getAdapter()).getItem(0)).getView() != null);
        RecyclerView list = ((com.example.administrator.jidier.adapter.UsuallyVpAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rcl_content);
        // Row 0 is an unpaid order: the state label is stacked one character per line, the button
        // offers payment, cancel is visible, and the logistics link is INVISIBLE, which keeps its
        // space in the layout.
        View waitPay = row(list, 0);
        assertEquals("待\n付\n款", ((TextView) waitPay.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals("去支付", ((TextView) waitPay.findViewById(R.id.tv_state_btn)).getText().toString());
        assertEquals(View.VISIBLE, waitPay.findViewById(R.id.tv_order_cancle).getVisibility());
        assertEquals(View.INVISIBLE, waitPay.findViewById(R.id.tv_logistical_info).getVisibility());

        // Row 3 shows the logistics link, which opens LogisticalInfoDialog; row 4's 联系售后 button
        // then starts a dial Intent with a tel: URI.
        View delivered = row(list, 3);
        assertEquals(View.VISIBLE, delivered.findViewById(R.id.tv_logistical_info).getVisibility());
        click(delivered.findViewById(R.id.tv_logistical_info));
        assertNotNull(shown(LogisticalInfoDialog.class));

        View finished = row(list, 4);
        assertEquals("联系售后", ((TextView) finished.findViewById(R.id.tv_state_btn)).getText().toString());
        click(finished.findViewById(R.id.tv_state_btn));
        assertEquals("tel:13000000000", shadowOf(orders).getNextStartedActivity().getDataString());
    }

    @Test
    public void orderStatesMapToLabelsButtonsAndColours() {
        // getEnumFromState maps a state string to its button text, background drawable and cancel
        // visibility, and returns null for an unknown string such as LOST, so callers must handle
        // null.
        OrderStateEnum abnormal = OrderStateEnum.getEnumFromState("abnormal_order");
        assertEquals("原因", abnormal.getStrBtnText());
        assertEquals(R.drawable.bg_order_state_orange, abnormal.getIntBgTvstate());
        assertEquals(View.VISIBLE, abnormal.getIntCancel());
        assertEquals(R.drawable.bg_order_state_blue_more, OrderStateEnum.getEnumFromState("PRODUCTING").getIntBgTvstate());
        assertEquals(null, OrderStateEnum.getEnumFromState("LOST"));
    }
}
