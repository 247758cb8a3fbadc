/*
 * Three-level region tree: each ProviceBean holds a city list of CityBean, and each CityBean holds
 * an area list of AreaBean, with every level carrying an id and a name. All fields have getters
 * and setters, so the tree can be built in code or filled by reflection.
 */
package com.fs.edu.bean;

import java.util.List;

public class ProviceBean {

    private Long proviceId;

    private String proviceName;

    /**
     * Has no initializer and the setter stores the list reference directly, so the field is null
     * until set.
     */
    private List<CityBean> city;

    public Long getProviceId() {
        return proviceId;
    }

    public void setProviceId(Long proviceId) {
        this.proviceId = proviceId;
    }

    public String getProviceName() {
        return proviceName;
    }

    public void setProviceName(String proviceName) {
        this.proviceName = proviceName;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * Static nested, so instances need no enclosing ProviceBean.
     */
    public static class CityBean {

        private Long cityId;

        private String cityName;

        private List<AreaBean> area;

        public Long getCityId() {
            return cityId;
        }

        public void setCityId(Long cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        /**
         * Leaf level with only an id and a name.
         */
        public static class AreaBean {

            private Long areaId;

            private String areaName;

            public Long getAreaId() {
                return areaId;
            }

            public void setAreaId(Long areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }
}
