/*
 * Three-level tree of named places for a picker. The top level implements the picker library's
 * IPickerViewData, so its name is the text the picker shows. Each top-level entry lists
 * SecondLevelBean children, and each of those lists ThirdLevelBean children.
 */
package com.ralretec.employer.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class CityPickerBean implements IPickerViewData {

    private List<SecondLevelBean> children;
    private String name;

    public List<SecondLevelBean> getChildren() {
        return children;
    }

    public void setChildren(List<SecondLevelBean> children) {
        this.children = children;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw name unchanged, so a null name gives null picker text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * SecondLevelBean does not implement IPickerViewData, so it has no getPickerViewText of its
     * own.
     */
    public static class SecondLevelBean {

        private List<ThirdLevelBean> children;
        private String name;

        public List<ThirdLevelBean> getChildren() {
            return children;
        }

        public void setChildren(List<ThirdLevelBean> children) {
            this.children = children;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * ThirdLevelBean's children are of its own type, so the structure can nest deeper than three
     * levels; a children list that was never set is null.
     */
    public static class ThirdLevelBean {

        private String name;
        private List<ThirdLevelBean> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ThirdLevelBean> getChildren() {
            return children;
        }

        public void setChildren(List<ThirdLevelBean> children) {
            this.children = children;
        }
    }
}
