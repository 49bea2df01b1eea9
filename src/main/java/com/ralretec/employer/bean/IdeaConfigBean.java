/*
 * Serializable configuration that nests a list of TypeBean id/title pairs and an integer length
 * limit.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 意见反馈配置：可选的反馈类型和内容的字数上限
 */
public class IdeaConfigBean implements Serializable {

    private List<TypeBean> types;
    /**
     * Defaults to 0 when absent. Nothing here enforces the limit, so callers must apply it to
     * input themselves.
     */
    private int max_length;

    public List<TypeBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypeBean> types) {
        this.types = types;
    }

    public int getMax_length() {
        return max_length;
    }

    public void setMax_length(int max_length) {
        this.max_length = max_length;
    }

    /**
     * Static nested, so it can be created without an outer instance. It must stay Serializable
     * because the outer class holds a list of it.
     */
    public static class TypeBean implements Serializable {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
