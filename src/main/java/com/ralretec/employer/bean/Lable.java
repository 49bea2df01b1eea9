/*
 * Plain record of a label with an int id, mode and source and a name string.
 */
package com.ralretec.employer.bean;

public class Lable {

    private int id;
    /**
     * mode and source are raw int codes; no constants or checks for their values exist here.
     */
    private int mode;
    private String name;
    private int source;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
