/*
 * Builds a three-level province, city and district picker from a bundled JSON resource. A caller
 * constructs it with three lists, calls CityData to parse the raw file and fill those lists in
 * parallel, then calls showDialo to open the picker. The find methods search the same filled lists
 * by display name and return either an index or an id. They give 0 or "" when nothing matches, so
 * they are only meaningful after CityData has run.
 */
package com.example.paidandemo.utils;

import android.content.Context;
import android.content.res.Resources;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.paidandemo.R;
import com.example.paidandemo.bean.AreaBean;
import com.example.paidandemo.bean.CityBean;
import com.example.paidandemo.bean.ProvinceBean;
import com.example.paidandemo.httpconfig.BaseJson;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 三级联动省市区
 * @Using: 1：把CitySelectUtils直接实例化，new CitySelectUtils(getActivity(),options1Items,options2Items,options3Items);
 * 2：其次，调用实例化里面的CityData（）方法，数据会放入 pvOptions.setPicker(options1Items, options2Items, options3Items, true);里面
 */
public class CitySelectUtils {
    /**
     * Three parallel levels: index p in options1Items is a province, options2Items.get(p) holds
     * its cities, and options3Items.get(p).get(c) holds the districts of city c.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();
    /**
     * Created in the constructor and given its data only by CityData.
     */
    public OptionsPickerView pvOptions;
    private Context context;
    /**
     * Static, so these values are shared by every instance and live beyond any one picker.
     */
    public static String provinceId;
    public static String cityId;
    public static String areaId;
    public static String address;
    public static String address_id;


    /**
     * The three lists are kept by reference, so CityData appends straight into the caller's lists.
     * Calling CityData twice adds every province again as a duplicate.
     */
    public CitySelectUtils(Context context, ArrayList<ProvinceBean> options1Items, ArrayList<ArrayList<CityBean>> options2Items, ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items) {
        this.context = context;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        // The picker is built here but stays empty until CityData passes it the lists.
        pvOptions = new OptionsPickerView(context);
        pvOptions.setCancelable(true);

    }

    /**
     * @Description 解析json文件
     */
    public void CityData() {
        // readRawFile gives "" if the resource cannot be read.
        String JsonData = readRawFile();//获取raw目录下的json文件数据
        BaseJson json = new Gson().fromJson(JsonData, new TypeToken<BaseJson<ArrayList<ProvinceBean>>>() {
        }.getType());
        // getData is cast from the raw BaseJson to the province list named in the TypeToken above.
        for (ProvinceBean provinceBean : (List<ProvinceBean>) json.getData()) {//遍历省份
            options1Items.add(new ProvinceBean(provinceBean.getId(), provinceBean.getName()));
            // Each province adds exactly one entry to each of the three lists at the same index,
            // which keeps the levels aligned for setPicker.
            List<CityBean> cityList = (provinceBean.getCitylist()); //该省的城市列表（第二级）
            ArrayList<CityBean> cityList_01 = new ArrayList<>();
            ArrayList<ArrayList<AreaBean>> areaList = new ArrayList<>();//该城市的所有地区列表
            for (int c = 0; c < cityList.size(); c++) {//遍历城市
                CityBean cty = cityList.get(c);
                cityList_01.add(new CityBean(cty.getId(), cty.getName()));
                List<AreaBean> areaslist = cty.getDistrictlist();//该城市所有地区列表
                ArrayList<AreaBean> cityAreaList = new ArrayList<>();
                // A city with no district list still gets one third-level entry built from the
                // city itself, so the third column is never empty, e.g. a city with id 12 and name
                // X yields the district (12, X).
                if (areaslist != null) {
                    for (AreaBean areas : areaslist) {
                        cityAreaList.add(new AreaBean(areas.getId(), areas.getName()));
                    }
                } else { //如果用户当前城市没有下一级城市
                    cityAreaList.add(new AreaBean(cty.getId(), cty.getName()));
                }
                areaList.add(cityAreaList);//添加该城市所有地区数据
            }
            options2Items.add(cityList_01);
            options3Items.add(areaList);
        }
        // All three levels are passed together after the loop, once every province has been
        // appended.
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);
        pvOptions.setTitle("");
        // None of the three wheels wraps around.
        pvOptions.setCyclic(false, false, false);
    }


    /**
     * @Description 读取json文件
     */
    public String readRawFile() {
        // Sizes the buffer from available() and fills it with a single read, then decodes it with
        // the platform default charset. Errors from close are ignored.
        Resources resources = context.getResources();
        InputStream is = null;
        try {
            is = resources.openRawResource(R.raw.citys);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            String res = new String(buffer);
            return res;
        } catch (IOException ex) {
            // An IOException while reading gives an empty string instead of an exception.
            return "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * @Description 省份
     * @Params name
     */
    public int findProvincePositionByName(String name) {
        // Returns 0 both for the first province and for a name that is not found, so a caller
        // cannot tell the two cases apart.
        int provincePosition = 0;
        for (int i = 0; i < options1Items.size(); i++) {
            if (options1Items.get(i).getName().equals(name)) {
                provincePosition = i;
                break;
            }
        }
        return provincePosition;
    }

    public String findProvinceIdByName(String name) {
        // Returns "" when no province name matches.
        String provinceId = "";
        for (int i = 0; i < options1Items.size(); i++) {
            if (options1Items.get(i).getName().equals(name)) {
                provinceId = options1Items.get(i).getId();
                break;
            }
        }
        return provinceId;
    }

    /**
     * @Description 城市
     * @Params name
     */
    public int findCityPositionByName(String name) {
        // Scans the city lists of all provinces in order and returns the index inside the list
        // where the first match sits, not the province index. A match that is the third city of
        // the second province returns 2; no match returns 0.
        int cityPosition = 0;
        for (ArrayList<CityBean> str : options2Items) {
            for (int i = 0; i < str.size(); i++) {
                if (str.get(i).getName().equals(name)) {
                    cityPosition = i;
                    return cityPosition;
                }
            }
        }
        return cityPosition;
    }

    public String findCityIdByName(String name) {
        // The first matching name across all provinces wins, so a city name used in two provinces
        // always gives the id from the earlier province.
        String cityId = "";
        for (ArrayList<CityBean> str : options2Items) {
            for (int i = 0; i < str.size(); i++) {
                if (str.get(i).getName().equals(name)) {
                    cityId = str.get(i).getId();
                    return cityId;
                }
            }
        }
        return cityId;
    }

    /**
     * @Description 地区
     * @Params name
     */

    public int findDistrictPositionByName(String name) {
        // Searches every city's district list and returns the position inside that one list. The
        // district level also holds city entries for cities without districts, so a city name can
        // match here too; no match returns 0.
        int districtPosition = 0;
        for (ArrayList<ArrayList<AreaBean>> str : options3Items) {
            for (ArrayList<AreaBean> str02 : str) {
                for (int i = 0; i < str02.size(); i++) {
                    if (str02.get(i).getName().equals(name)) {
                        districtPosition = i;
                        return districtPosition;
                    }
                }
            }
        }
        return districtPosition;
    }


    public String findDistrictIdByName(String name) {
        // Returns "" when no district matches; the first match in province-then-city order decides
        // the id.
        String districtId = "";
        for (ArrayList<ArrayList<AreaBean>> str : options3Items) {
            for (ArrayList<AreaBean> str02 : str) {
                for (int i = 0; i < str02.size(); i++) {
                    if (str02.get(i).getName().equals(name)) {
                        districtId = str02.get(i).getId();
                        return districtId;
                    }
                }
            }
        }
        return districtId;
    }


    /**
     * Shows whatever CityData loaded; before CityData runs, the wheels have no data.
     */
    public void showDialo() {
        pvOptions.show();
    }
}
