/*
 * Bottom popup with three cascading wheels for province, city and area, all loaded from FindDB.
 * The constructor inflates the layout, configures the PopupWindow, and loads the first province's
 * cities and that first city's areas. It then wires the wheels: choosing a province reloads and
 * resets the city and area wheels, and choosing a city reloads and resets the area wheel. Each
 * wheel's listener stores the chosen name and id in fields, and the OK button hands the joined
 * names and the three ids to the OnClickOkListener.
 */
package com.renrinor.beveragewholesale.pickercity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.db.FindDB;
import com.renrinor.beveragewholesale.entity.City;
import com.renrinor.beveragewholesale.pickerview.LoopListener;

import java.util.ArrayList;
import java.util.List;

public class PopCityHelper {
    private PopupWindow pop;
    private Context context;
    private View view;
    private FindDB findDB;
    /**
     * Id of the province whose cities are currently loaded.
     */
    private String id = "";
    private OnClickOkListener onClickOkListener;
    /**
     * The lists shown in the three wheels. Listeners index into these, so each list is replaced
     * together with its wheel's contents.
     */
    private List<City> province;
    private List<City> city;
    private List<City> area;
    /**
     * Each flag stays false until its wheel's listener first fires; on that first call the
     * listener uses index 0 instead of the item it is given.
     */
    private boolean isLoading1 = false;
    private boolean isLoading2 = false;
    private boolean isLoading3 = false;

    /**
     * Chosen names and ids, which stay null until the matching wheel's listener runs; these are
     * what OK reports.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String pid;
    private String cid;
    private String aid;

    public PopCityHelper(Context context) {
        this.context = context;
        this.view = ((LayoutInflater) this.context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.picker_city, null);
        // The final true makes the popup focusable.
        this.pop = new PopupWindow(this.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        initPop();
        initData();
        initView();
    }

    /**
     * Opens with the input-method animation, takes focus, closes on an outside touch, and resizes
     * for the soft keyboard.
     */
    private void initPop() {
        this.pop.setAnimationStyle(android.R.style.Animation_InputMethod);
        this.pop.setFocusable(true);
        this.pop.setOutsideTouchable(true);
        this.pop.setBackgroundDrawable(new BitmapDrawable());
        this.pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * With no provinces, city and area become empty lists; with no cities, only area does.
     * Otherwise city and area hold the children of the first entry.
     */
    private void initData() {
        findDB = new FindDB(context);
        province = findDB.getProvinces();
        if (province.size() > 0) {
            id = province.get(0).getId();
            city = findDB.getCitys(this.id);
        } else {
            city = new ArrayList<>();
        }
        if (city.size() > 0) {
            area = findDB.getAreas(city.get(0).getId());
        } else {
            area = new ArrayList<>();
        }
    }

    private void initView() {
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnOk = (Button) view.findViewById(R.id.btnOK);

        final LoopCityView loopView1 = (LoopCityView) view.findViewById(R.id.loopView1);
        final LoopCityView loopView2 = (LoopCityView) view.findViewById(R.id.loopView2);
        final LoopCityView loopView3 = (LoopCityView) view.findViewById(R.id.loopView3);

        // Each wheel starts non-looping at its first entry, matching what initData loaded.
        loopView1.setList(province);
        loopView1.setNotLoop();
        loopView1.setCurrentItem(0);
        loopView2.setList(city);
        loopView2.setNotLoop();
        loopView2.setCurrentItem(0);

        loopView3.setList(area);
        loopView3.setNotLoop();
        loopView3.setCurrentItem(0);


        loopView1.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // On the first callback the province comes from index 0 whatever item says; later
                // calls use item.
                if (!isLoading1) {
                    id = province.get(0).getId();
                    // Cities are reloaded and areas come from the new first city, because both
                    // lower wheels are reset to index 0 below.
                    city = findDB.getCitys(id);
                    area = findDB.getAreas(city.get(0).getId());

                    pid = id;
                    provinceName = province.get(0).getName();
                } else {
                    id = province.get(item).getId();
                    city = findDB.getCitys(id);
                    area = findDB.getAreas(city.get(0).getId());

                    pid = id;
                    provinceName = province.get(item).getName();
                }

                loopView2.setList(city);
                loopView2.setNotLoop();
                loopView2.setCurrentItem(0);
                loopView3.setList(area);
                loopView3.setNotLoop();
                loopView3.setCurrentItem(0);

                isLoading1 = true;
            }
        });

        loopView2.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                if (!isLoading2) {
                    cityName = city.get(0).getName();
                    cid = city.get(0).getId();
                } else {
                    cityName = city.get(item).getName();
                    cid = city.get(item).getId();
                }
                isLoading2 = true;

                // Areas reload from the city at item even on the first call, and the area wheel
                // returns to its first entry.
                area = findDB.getAreas(city.get(item).getId());
                loopView3.setList(area);
                loopView3.setNotLoop();
                loopView3.setCurrentItem(0);
            }
        });

        loopView3.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                if (!isLoading3) {
                    areaName = area.get(0).getName();
                    aid = area.get(0).getId();
                } else {
                    areaName = area.get(item).getName();
                    aid = area.get(item).getId();
                }
                isLoading3 = true;
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires 100 ms after the tap, on the tapping thread's looper, and the
                // popup closes after it. onClickOkListener must be set before OK is pressed, since
                // it is called without a check.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Names are joined with "-": province A, city B and area C give "A-B-C".
                        onClickOkListener.onClickOk(provinceName + "-" + cityName + "-" + areaName, pid, cid, aid);
                        pop.dismiss();
                    }
                }, 100);
            }
        });
    }

    /**
     * Anchors the popup at the bottom of the window that holds the given view, with no offset.
     */
    public void show(View view) {
        this.pop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        this.pop.setOnDismissListener(onDismissListener);
    }

    public void setOnClickOkListener(OnClickOkListener onClickOkListener) {
        this.onClickOkListener = onClickOkListener;
    }

    /**
     * Receives the joined province-city-area name together with the province, city and area ids.
     */
    public interface OnClickOkListener {
        void onClickOk(String addressName, String pid, String cid, String aid);
    }
}
