/*
 * Holds one entry of a person's record as plain string fields: company, position, title, job
 * content, salary, join and quit dates, and a creation time. It also reports a list item type for
 * a multi-type adapter. That type comes from join_date alone, so changing join_date after a row is
 * shown changes which layout the next bind picks. All dates and the salary stay raw text, with no
 * parsing or checks here.
 */
package com.ralretec.employer.bean;

import android.text.TextUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ExperienceBean implements MultiItemEntity {

    private String company;
    private String created_at;
    private String job_content;
    private String join_date;
    private String position;
    private String quit_date;
    /**
     * Kept as text, so any numeric use of the salary needs parsing by the caller.
     */
    private String salary;
    private String title;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getJob_content() {
        return job_content;
    }

    public void setJob_content(String job_content) {
        this.job_content = job_content;
    }

    public String getJoin_date() {
        return join_date;
    }

    public void setJoin_date(String join_date) {
        this.join_date = join_date;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getQuit_date() {
        return quit_date;
    }

    public void setQuit_date(String quit_date) {
        this.quit_date = quit_date;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 0：工作经历(有入职日期)；1：面试记录
     */
    @Override
    public int getItemType() {
        // TextUtils.isEmpty treats both null and "" as empty. An entry whose join_date was never
        // set, or was set to "", reports type 1; any other text, even a single space, reports type
        // 0.
        return TextUtils.isEmpty(join_date) ? 1 : 0;
    }
}
