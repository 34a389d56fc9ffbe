/*
 * Lets the user type a keyword or pick a past one, and opens CommodityListActivity with it under
 * the "keywords" extra. A search from the keyboard's search action or the search text is trimmed
 * and checked with Tools.isNull, then saved through HitsDB and launched. onResume rereads the
 * stored history and draws it as tappable labels in the flow layout. The hits field is shared by
 * onResume, the label builder and the clear dialog, which empties both the table and the list.
 */
package com.renrinor.beveragewholesale.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.custom.FlowLayout;
import com.renrinor.beveragewholesale.db.HitsDB;
import com.renrinor.beveragewholesale.dialog.CustomDialog;
import com.renrinor.beveragewholesale.entity.Hits;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

	@BindView(R.id.left_back) ImageButton left_back;
	@BindView(R.id.tv_clear) TextView tv_clear;
	@BindView(R.id.tv_search) TextView tv_search;
	@BindView(R.id.tv_search_hist) TextView tv_search_hist;
    @BindView(R.id.flow_search_hist) FlowLayout flow_search_hist;
	@BindView(R.id.et_input_search_query) EditText et_input_search_query;
	@BindView(R.id.ll_del) LinearLayout llDel;
	@BindView(R.id.tv_line) TextView tv_line;
	/**
	 * Replaced on every onResume by what HitsDB returns, and emptied by the clear dialog.
	 */
	private List<Hits> hits=new ArrayList<>();
	private LayoutInflater mInflater;
	private HitsDB hitsDB;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// Binding must follow setContentView, since views are looked up in the layout just set;
		// every bound field is null before this line.
		ButterKnife.bind(this);
		hitsDB=new HitsDB(this);
		mInflater = LayoutInflater.from(this);
		et_input_search_query.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after each edit, so typing one character shows the clear control and
				// deleting the last hides it; setText("") from that control also hides it through
				// this path.
				if (s.length() > 0){
					llDel.setVisibility(View.VISIBLE);
				}
				else
				{ llDel.setVisibility(View.GONE); }
			}
		});
		// 软键盘搜索按钮触发搜索
		et_input_search_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action is handled. Returning true consumes it even when the
				// input is refused, while false leaves other actions to default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH){
					if (!Tools.isNull(et_input_search_query.getText().toString().trim()))
					{
						String keywords=et_input_search_query.getText().toString().trim();
						Bundle bundle=new Bundle();
						// The keyboard is hidden and the keyword saved before the results screen
						// starts.
						hideKeyboard(et_input_search_query);
						hitsDB.saveHitsList(keywords);
						bundle.putString("keywords",keywords);
						startAct(CommodityListActivity.class,bundle);
					}
					else {
						T.showToast(mContext,"请输入搜索关键字~");
					}
					return true;
				}
				return false;
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reread on each resume, so a keyword saved before leaving for the results screen shows up
		// when the user comes back.
		hits=hitsDB.getByAllList();
		// isEmpty is true when there is no history. In that case the empty-history text shows, and
		// the labels, clear button and line are hidden.
		boolean isEmpty=hits.size()==0;
		if (isEmpty){
			tv_search_hist.setVisibility(View.VISIBLE);
			flow_search_hist.setVisibility(View.GONE);
			tv_clear.setVisibility(View.GONE);
			tv_line.setVisibility(View.GONE);
		}else {
			tv_search_hist.setVisibility(View.GONE);
			flow_search_hist.setVisibility(View.VISIBLE);
			tv_clear.setVisibility(View.VISIBLE);
			tv_line.setVisibility(View.VISIBLE);

		}
		// Must run after hits is replaced above, since it draws labels from that list.
		initDataHistos();
	}
	public void initDataHistos()
	{
		// Cleared first so each call redraws the whole list instead of adding to the labels from
		// an earlier resume.
		flow_search_hist.removeAllViews();
		for (final Hits item:hits) {
			// attachToRoot is false, so the label gets the flow layout's layout params but is only
			// added by the addView call below.
			final TextView tv=(TextView) mInflater.inflate(R.layout.search_label_tv,flow_search_hist,false);
			tv.setText(item.getHits_name());
			tv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle=new Bundle();
					hideKeyboard(et_input_search_query);
					// The label's own text is the keyword; it is not saved to history again.
					bundle.putString("keywords",tv.getText().toString().trim());
					startAct(CommodityListActivity.class,bundle);
				}
			});
			flow_search_hist.addView(tv);
		}
	}

	/**
	 * Receives clicks from the four views wired by the view binder; the switch picks the action by
	 * view id.
	 */
	@OnClick({R.id.left_back,R.id.ll_del,R.id.tv_search,R.id.tv_clear})
	public void onClick(View v) {
		// The bundle is only filled in the tv_search case.
		Bundle bundle=new Bundle();
		switch (v.getId()){
			case R.id.left_back:
				finish();
				break;
			case R.id.ll_del:
				et_input_search_query.setText("");
				break;
			case R.id.tv_clear:
				showClearDialog();
				break;
			case R.id.tv_search:
				String keywords=et_input_search_query.getText().toString().trim();
				// Blank input is refused, as on the keyboard's search action.
				if (Tools.isNull(keywords)) {
					T.showToast(mContext,"请输入搜索关键字~");
					break;
				}
				hitsDB.saveHitsList(keywords);
				bundle.putString("keywords",keywords);
				startAct(CommodityListActivity.class,bundle);
				break;
			default:
				break;
		}
	}

	private void showClearDialog(){
		// Sized from App's stored screen size: three quarters of the width and a quarter of the
		// height, e.g. 810 by 480 on a 1080 by 1920 screen.
		final CustomDialog dialog=new CustomDialog(mContext,
				App.screenWidth*3/4,App.screenHeight/4,
				R.layout.wind_base_dialog_xml, R.style.Theme_dialog);
		Button btn_cancel=(Button) dialog.findViewById(R.id.btn_cancel);
		Button btn_commit=(Button) dialog.findViewById(R.id.btn_commit);
		TextView tv_title=(TextView) dialog.findViewById(R.id.tv_title);
		TextView tv_content=(TextView) dialog.findViewById(R.id.tv_content);

		tv_title.setText("清空提示");
		tv_content.setText("确定清空搜索记录吗？");
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		btn_commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Table and in-memory list are emptied together; the flow layout is hidden by the
				// branch below rather than redrawn.
				hitsDB.deleteTable();
				hits.clear();
				// After clear() the list is empty, so the first branch is the one taken.
				boolean	isEmpty=hits.size()==0;
				if (isEmpty){
					tv_search_hist.setVisibility(View.VISIBLE);
					flow_search_hist.setVisibility(View.GONE);
					tv_clear.setVisibility(View.GONE);
					tv_line.setVisibility(View.GONE);
				}else {
					tv_search_hist.setVisibility(View.GONE);
					flow_search_hist.setVisibility(View.VISIBLE);
					tv_clear.setVisibility(View.VISIBLE);
					tv_line.setVisibility(View.VISIBLE);

				}
				dialog.dismiss();
			}
		});
		dialog.show();
	}

}
