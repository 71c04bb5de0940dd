/*
 * Loads the region list from assets on the first call to any getter and turns it into three
 * parallel lists for a linked province, city and county picker. The lists are built once and then
 * returned as held, so every caller shares the same instances.
 */
package com.android.wanlink.manager;

import com.android.wanlink.app.MyApplication;
import com.android.wanlink.app.bean.ProviceEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * description : 省市区数据，读自 assets/region.json，供三级联动选择器使用
 */
public class AddressManager {

    private static final AddressManager INSTANCE = new AddressManager();
    private static final String REGION_FILE = "region.json";

    private List<ProviceEntity> provinces;
    private final ArrayList<ArrayList<ProviceEntity.CitiesBean>> cities = new ArrayList<>();
    private final ArrayList<ArrayList<ArrayList<ProviceEntity.CitiesBean.CountiesBean>>> counties = new ArrayList<>();

    public static AddressManager getInstance() {
        return INSTANCE;
    }

    public List<ProviceEntity> getProvinces() {
        load();
        return provinces;
    }

    /**
     * Entry i holds the cities of province i.
     */
    public ArrayList<ArrayList<ProviceEntity.CitiesBean>> getCities() {
        load();
        return cities;
    }

    /**
     * Entry i, j holds the counties of city j of province i.
     */
    public ArrayList<ArrayList<ArrayList<ProviceEntity.CitiesBean.CountiesBean>>> getCounties() {
        load();
        return counties;
    }

    /**
     * Parsed once; a missing or broken file leaves all three lists empty.
     */
    private synchronized void load() {
        // provinces is set non-null before parsing, so after one attempt, successful or not, no
        // later call reads the file again.
        if (provinces != null) {
            return;
        }
        provinces = new ArrayList<>();
        try (Reader reader = new InputStreamReader(MyApplication.getAppContext().getAssets().open(REGION_FILE), "UTF-8")) {
            List<ProviceEntity> list = new Gson().fromJson(reader, new TypeToken<List<ProviceEntity>>() {
            }.getType());
            if (list != null) {
                provinces.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (ProviceEntity province : provinces) {
            ArrayList<ProviceEntity.CitiesBean> cityList = new ArrayList<>();
            ArrayList<ArrayList<ProviceEntity.CitiesBean.CountiesBean>> countyLists = new ArrayList<>();
            // A province without cities still adds empty lists, keeping index i aligned across all
            // three lists: provinces [A with cities x, y; B with none] gives cities [[x, y], []]
            // and counties [[x's, y's], []].
            if (province.getCities() != null) {
                for (ProviceEntity.CitiesBean city : province.getCities()) {
                    cityList.add(city);
                    // County lists are copies, so a null county list becomes an empty one and
                    // index j stays matched to city j.
                    countyLists.add(city.getCounties() == null
                            ? new ArrayList<ProviceEntity.CitiesBean.CountiesBean>() : new ArrayList<>(city.getCounties()));
                }
            }
            cities.add(cityList);
            counties.add(countyLists);
        }
    }
}
