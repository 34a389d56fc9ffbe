/*
 * A screen for adding a new delivery address or editing an existing one, chosen by the
 * "address_type" intent extra: 0 adds, 1 edits. In edit mode the passed address record fills the
 * form and supplies the address id and region ids. In both modes, tapping the region text opens a
 * city picker popup whose choice replaces the region ids and label. The title-bar right button
 * checks the form and sends it through an add or edit presenter. Results come back through
 * addressSuccess and hideLoading, and a success status closes the screen with RESULT_OK.
 */
package com.renrinor.beveragewholesale.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.http.model.controller.AddAddressController;
import com.renrinor.beveragewholesale.http.model.controller.EditAddressController;
import com.renrinor.beveragewholesale.http.model.entity.AddressModel;
import com.renrinor.beveragewholesale.http.model.entity.MyAddressListModel;
import com.renrinor.beveragewholesale.http.model.presenter.AddressPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.EditAddressPresenter;
import com.renrinor.beveragewholesale.http.model.view.AddressView;
import com.renrinor.beveragewholesale.pickercity.PopCityHelper;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;

/**
 * 新增收货地址
 */

public class NewlyAddedActivity extends BaseActivity implements AddressView {

    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.et_uname)
    EditText etUname;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_number)
    EditText etNumber;

    @BindView(R.id.ll_city)
    LinearLayout ll_city;

    /**
     * Set once in onCreate; rightClick reads it again to pick between the add request and the edit
     * request.
     */
    private int address_type = 0;
    private String title = "";

    private AddAddressController addressController; //添加地址控制器
    private EditAddressController editAddressController;
    private MyAddressListModel.DataBean dataBean;

    private PopCityHelper cityHelper;
    /**
     * The region ids start null in add mode and are filled only by the picker callback; the form
     * check looks at the label text, not at these.
     */
    private String province;
    private String city;
    private String town;
    /**
     * Only edit mode sets this, and only the edit request sends it.
     */
    private String address_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        address_type = getIntent().getIntExtra("address_type", 0);
        String rightText = "";
        switch (address_type) {
            case 0:
                title = "新增地址";
                rightText = "保存";

                break;
            case 1:
                title = "修改地址";
                rightText = "确定";
                // Only edit mode reads the record, so in add mode dataBean stays null and the
                // prefill block below is skipped.
                dataBean = (MyAddressListModel.DataBean) getIntent().getSerializableExtra("dataBean");

                break;
        }

        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(R.layout.activity_newly_added, title, rightText, 1);
        ButterKnife.bind(this);

        if (dataBean != null) {
            etUname.setText(dataBean.getUname());
            etPhone.setText(dataBean.getMobile());
            etNumber.setText(dataBean.getStreet());

            province = dataBean.getProvince();
            city = dataBean.getCity();
            town = dataBean.getTown();
            tvAddress.setText(dataBean.getAddress_frontend());
            // Appending "" turns the id into a String, whatever its numeric type.
            address_id = dataBean.getAddress_id() + "";

        }

        cityHelper = new PopCityHelper(this);
        // The first argument is the region text shown in tvAddress. The three ids replace
        // province, city and town.
        cityHelper.setOnClickOkListener(new PopCityHelper.OnClickOkListener() {
            @Override
            public void onClickOk(String addressName, String pid, String cid, String aid) {
                tvAddress.setText(addressName);

                province = pid;
                city = cid;
                town = aid;
            }

        });
    }


    @Override
    public void rightClick() {
        super.rightClick();

        // Trimming makes input that is only spaces count as empty in the checks below.
        String name = etUname.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String number = etNumber.getText().toString().trim();
        String address = tvAddress.getText().toString().trim();

        // Checks run in order and only the first failure shows a toast; for example, an empty name
        // with a bad phone shows only the name message and sends nothing.
        if (Tools.isNull(name)) {
            T.showToast(mContext, "请输入姓名");
        } else if (Tools.isNull(phone)) {
            T.showToast(mContext, "请输入联系方式");
        } else if (!Tools.validatePhone(phone)) {
            T.showToast(mContext, "请输入正确手机号码");
        } else if (Tools.isNull(address)) {
            T.showToast(mContext, "请选择所在区域");
        } else if (Tools.isNull(number)) {
            T.showToast(mContext, "请输入门牌号");
        } else {
            // A new presenter is created on every valid submit, and the progress dialog shown here
            // is dismissed by hideLoading.
            switch (address_type) {
                case 0:
                    showProgressDialog("添加中...");
                    addressController = new AddressPresenter(this, mContext);
                    addressController.appAddress(name, phone, province, city, town, number);

                    break;
                case 1:
                    showProgressDialog("修改中...");
                    editAddressController = new EditAddressPresenter(this, mContext);
                    editAddressController.appAddress(address_id, name, phone, province, city, town, number);

                    break;
            }
        }
    }

    @OnClick(R.id.tv_address)
    public void onClick(View view) {
        // Only tv_address is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_address:
                cityHelper.show(view);
                break;
        }
    }

    @Override
    public void addressSuccess(AddressModel addressModel) {
        // A null model is ignored. A status other than RESULT_OK shows the server message and
        // leaves the form open for correction.
        if (addressModel != null) {
            if (addressModel.getStatus() == HttpUtil.RESULT_OK) {
                // RESULT_OK tells the screen that started this one that the address was saved.
                setResult(RESULT_OK);
                finish();
            } else {
                T.showAnimToast(mContext, addressModel.getMsg());
            }
        }
    }


    @Override
    public void hideLoading() {
        hideShowProgress();
    }
}
