/*
 * Shows a one-column wheel picker over a list of HYbean items and reports the chosen name and id
 * through OnHYSelectPickListener when the confirm button is tapped. The constructor stores the
 * list and the start index. onCreate then builds a WheelView in code, adds it to the layout's
 * picker container and attaches a CalendarTextAdapter. Wheel change events update id, selectMinute
 * and the label btnselsection, and scroll-finish events refresh id and the label. In both cases
 * the centered item's text is enlarged. setTitle and setTime must be called before onCreate runs,
 * because init reads strTitle and issetdata only once.
 */
package com.pelvenex.autoparts.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvenex.autoparts.R;
import com.pelvenex.autoparts.common.BaseDialog;
import com.pelvenex.autoparts.dialog.bean.HYbean;
import com.pelvenex.autoparts.weight.wheelview.AbstractWheelTextAdapter;
import com.pelvenex.autoparts.weight.wheelview.OnWheelChangedListener;
import com.pelvenex.autoparts.weight.wheelview.OnWheelScrollListener;
import com.pelvenex.autoparts.weight.wheelview.WheelView;

import java.util.ArrayList;

public class HYSelectDialog extends BaseDialog implements android.view.View.OnClickListener
{
	// 弹窗显示类型
	/**
	 * 弹窗居中模式
	 */
	final static public int DIALOG_MODE_CENTER = 0;
	/**
	 * 弹窗底部模式
	 */
	final static public int DIALOG_MODE_BOTTOM = 1;
	/**
	 * Created in code in init rather than found in the layout.
	 */
	private WheelView wvMinute;
	private CalendarTextAdapter mMinuteAdapter;
	private TextView tvTitle,btnSure,btnCancel;
	private OnHYSelectPickListener onProblemPickListener;
	/**
	 * Name handed to the listener on confirm, together with id.
	 */
	private String selectMinute;
			
	private View vDialog;
	private View vDialogChild;
	private  ViewGroup VDialogPicker;

	private TextView btnselsection,btnselsectionmonth,btnselsectionshi,btnselsectionfen;
	/**
	 * Start position in list. When list is non-empty it must be a valid index, because init calls
	 * list.get(index) unless setTime was called.
	 */
	private int index = 0;
	private int minute;
	/**
	 * Code sent with the name on confirm. It stays "" if list is empty, or if setTime ran first
	 * and the wheel was never moved.
	 */
	private String id = "";
	
	private int currentMinute = 0;
	/**
	 * Text sizes for the centered item (24) and every other item (14). They are used both by the
	 * adapter and by setTextviewSize.
	 */
	private int maxTextSize = 24;
	private int minTextSize = 14;
	/**
	 * Set by setTime so that init keeps the given name instead of taking the default from index.
	 */
	private boolean issetdata = false;
	private String strTitle="行业选择";
	private ArrayList<HYbean> list = new ArrayList<HYbean>();
	private Context context;


	//传入行业list
	public HYSelectDialog(Context context,int index,ArrayList<HYbean> list) {
		// The constructor already loads the bottom picker layout. This is the same layout
		// setDialogMode reloads for DIALOG_MODE_BOTTOM.
		super(context, R.layout.dialog_picker_bottom);
		this.context=context;
		this.index = index;
		this.list = list;
	}




	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		intitdata();
		init();
	}

	private void intitdata() {

	}

	private void init()
	{		 
				
			VDialogPicker = (ViewGroup)findViewById(R.id.ly_dialog_picker);
			// Weight 1 lets the wheel take the free width of the picker row.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT,1);
			lp.gravity = Gravity.CENTER_VERTICAL;
			btnselsection = (TextView)findViewById(R.id.btn_dialog_text);
			btnselsectionmonth = (TextView)findViewById(R.id.btn_dialog_yueri);
			// Only the first label is used in this one-column picker, so the three other labels
			// are hidden.
			btnselsectionmonth.setVisibility(View.GONE);
			btnselsectionshi = (TextView)findViewById(R.id.btn_dialog_shi);
			btnselsectionshi.setVisibility(View.GONE);
			btnselsectionfen = (TextView)findViewById(R.id.btn_dialog_fen);
			btnselsectionfen.setVisibility(View.GONE);
			wvMinute = new WheelView(context);
			wvMinute.setLayoutParams(lp);
			// Non-cyclic, so scrolling stops at the first and last item instead of wrapping
			// around.
			wvMinute.setCyclic(false);
			VDialogPicker.addView(wvMinute);
					
			vDialog =   findViewById(R.id.ly_dialog);
			vDialogChild =   findViewById(R.id.ly_dialog_child);	
			tvTitle = (TextView)findViewById(R.id.tv_dialog_title);
			btnSure = (TextView)findViewById(R.id.btn_dialog_sure);

		tvTitle.setText(strTitle);
				
		vDialog.setOnClickListener(this);
		
		vDialogChild.setOnClickListener(this);

		btnSure.setOnClickListener(this);
		
		if(btnCancel!=null){
			btnCancel.setOnClickListener(this);		
		}

		// Takes the default selection from index only when no name was set and the list has items.
		// An empty list skips this block, so list.get is not called on it.
		if(!issetdata&&list.size()!=0){
			btnselsection.setText(list.get(index).getName());
			selectMinute = list.get(index).getName();
			currentMinute = index;
			id = list.get(index).getId();
		}
		
		
		// The adapter is created after currentMinute is settled, so the item it enlarges at start
		// matches the wheel's start position.
		mMinuteAdapter = new CalendarTextAdapter(context, list, currentMinute, maxTextSize, minTextSize);
		wvMinute.setVisibleItems(5);
		wvMinute.setViewAdapter(mMinuteAdapter);
		wvMinute.setCurrentItem(currentMinute);

		wvMinute.addChangingListener(new OnWheelChangedListener() {			
			 @Override
			 public void onChanged1(
					com.pelvenex.autoparts.weight.city_wheelview.WheelView wheelView,
					int oldValue, int newValue) {

			}

			//滚动改变选择内容接口
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				
				// The String cast holds because getItemText appends "" to the name. The id is read
				// from the same position, so the name and the id stay paired.
				String currentText = (String) mMinuteAdapter.getItemText(wheel.getCurrentItem());
				id = list.get(wheel.getCurrentItem()).getId();
				setTextviewSize(currentText, mMinuteAdapter);

				selectMinute = currentText;
				btnselsection.setText(currentText);

			}
		 });
		wvMinute.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted1(
					com.pelvenex.autoparts.weight.city_wheelview.WheelView wheelView) {

			}

			@Override
			public void onScrollingFinished1(
					com.pelvenex.autoparts.weight.city_wheelview.WheelView wheelView) {

			}

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}
			
// 滚动完毕后接口
			@Override
			public void onScrollingFinished(WheelView wheel) {
				// Refreshes the id, the text sizes and the label once scrolling stops.
				// selectMinute is left as the last change event set it.
				String currentText = (String) mMinuteAdapter.getItemText(wheel.getCurrentItem());
				 id = list.get(wheel.getCurrentItem()).getId();
				setTextviewSize(currentText, mMinuteAdapter);
				btnselsection.setText(currentText);
			} 	 
		});

		
	}
	/**
	 * Stores the name as the selection. Concatenating with "" turns a null argument into the text
	 * "null".
	 */
	public void setTime(String minute){
		this.selectMinute=""+minute;
		issetdata = true;
	}

	public void initTime(){
		setTime(getCurrMinute());
	}

	/**
	 * Returns the first item's name, or null for an empty list. In that case initTime stores
	 * "null" through setTime.
	 */
	public String getCurrMinute(){
		String currMinute = null;
		if(list.size()!=0){
			currMinute = list.get(0).getName();
		}
		return currMinute;
	}

	@Override
	public void onClick(View v)
	{
		// Confirm calls the listener, if one is set, and then falls through to dismiss. A tap on
		// the inner panel returns early so the dialog stays open, while a tap on the outer area
		// dismisses it.
		if (v == btnSure)
		{
			if (onProblemPickListener != null)
			{
				onProblemPickListener.onClick(selectMinute,id);				
			}

		}else if(v == btnCancel){

		}else if(v == vDialogChild){
			return;
		}
		this.dismiss();
	}

	/**
	 * 设置弹窗按确认后的回调事件
	 * @param listener 监听器
	 */
	public void setHYSelectPickListener(OnHYSelectPickListener listener)
	{
		this.onProblemPickListener = listener;
	}
	public interface OnHYSelectPickListener
	{
		public void onClick(String name,String id);
		
	}	
	
	/**
	 * 设置弹窗显示模式
	 * @param mode 显示模式
	 */
	public void setDialogMode(int mode) {
		// DIALOG_MODE_CENTER changes nothing. DIALOG_MODE_BOTTOM reloads the layout, sets the
		// slide animation and pins the window to the bottom. Other values are ignored.
		switch (mode) {
			case DIALOG_MODE_CENTER:
				break;
			case DIALOG_MODE_BOTTOM:
				resetContent(R.layout.dialog_picker_bottom);
				setAnimation(R.style.AnimationBottomDialog);
				setGravity(Gravity.BOTTOM);
				break;
		}
	}
	public void setTitle(String str){
		strTitle=str;
	}
	@Override
	protected int dialogWidth() {
		// Uses the full screen width in pixels. This requires mContext to be an Activity, because
		// it is cast to one.
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metric);
		return metric.widthPixels;
	}
	/**
	 * Walks the item views the adapter has created. Each view whose text equals the current item's
	 * text gets maxTextSize, and every other view gets minTextSize. If two items have the same
	 * name, both are enlarged.
	 */
	public void setTextviewSize(String curriteItemText, CalendarTextAdapter adapter) {
		ArrayList<View> arrayList = adapter.getTestViews();
		int size = arrayList.size();
		for (int i = 0; i < size; i++) {
			TextView textvew = (TextView) arrayList.get(i);
			String currentText = textvew.getText().toString();
			if (curriteItemText.equals(currentText)) {
				textvew.setTextSize(maxTextSize);
			} else {
				textvew.setTextSize(minTextSize);
			}
		}
	}
	/**
	 * Calendar adapter
	 */
	private class CalendarTextAdapter extends AbstractWheelTextAdapter {
		/**
		 * Same list object the dialog holds, so the item count and text follow any change to it.
		 */
		ArrayList<HYbean> list;

		protected CalendarTextAdapter(Context context, ArrayList<HYbean> list, int currentItem, int maxsize, int minsize) {
			super(context, R.layout.item_birth_year, NO_RESOURCE, currentItem, maxsize, minsize);
			this.list = list;
			setItemTextResource(R.id.tempValue);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent){
			return super.getItem(index, cachedView, parent);
		}

		@Override
		public int getItemsCount(){
			return list.size();
		}

		@Override
		protected CharSequence getItemText(int index){
			// Appending "" makes the result a String, which the wheel listeners cast to.
			return list.get(index).getName() + "";
		}

		protected void notifyDataChangedEvent(){
			super.notifyDataChangedEvent();
		}
	}

}
