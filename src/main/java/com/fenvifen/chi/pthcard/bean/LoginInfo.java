/*
 * Holds the fields of a login pre-check reply as plain strings, each with a public field plus a
 * getter and setter that only read and write it. AppParser fills only errorcode, errmsg,
 * user_login, user_name and user_id, so every other field stays null on the objects it builds.
 * HttpUtils hands these objects out through the login Observable. toString lists every field in
 * declaration order with each value in single quotes.
 */
package com.fenvifen.chi.pthcard.bean;

public class LoginInfo {

    /**
     * Read from the errorcode element by AppParser and kept as raw text. Nothing here turns it
     * into a number, so a reply without the element leaves null rather than 0.
     */
    public String errorcode;
    /**
     * Filled from the errmsg element by AppParser; it stays null when the reply has no such
     * element.
     */
    public String errmsg;
    /**
     * Filled from the user_login element. Apart from user_name and user_id, it is the only user
     * field AppParser sets.
     */
    public String user_login;
    /**
     * AppParser never sets this field or any field below except user_name and user_id. After a
     * parse they stay null unless code sets them through the setters or the public fields.
     */
    public String school_ug_id;
    public String school_name;
    public String mobile_login_type;
    public String mapped_from;
    public String next_login_url;
    public String next_error_url;
    /**
     * Set from the user_name element, whose value AppParser also logs.
     */
    public String user_name;
    /**
     * Set from the user_id element and kept as text, so an id such as 007 keeps its leading zeros.
     */
    public String user_id;
    public String mershk_version;
    public String mershk_url;
    public String meic_cache_version;
    public String user_type;
    public String user_displayname;
    public String user_classname;
    public String user_up_id;
    public String user_class_ug_id;
    public String user_meic_host;
    public String user_meic_prefix;
    public String user_meic_logo;
    public String user_meic_logo_logo;
    public String user_ext_authen_party;

    /**
     * Each getter and setter below touches only its own field and does no checking, so null and
     * empty strings pass through unchanged. The public fields give the same access directly.
     */
    public String getErrorcode() {
        return errorcode;
    }

    /**
     * Accepts null. AppParser passes in whatever getText returns for the event after the opening
     * tag.
     */
    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getUser_login() {
        return user_login;
    }

    public void setUser_login(String user_login) {
        this.user_login = user_login;
    }

    public String getSchool_ug_id() {
        return school_ug_id;
    }

    public void setSchool_ug_id(String school_ug_id) {
        this.school_ug_id = school_ug_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getMobile_login_type() {
        return mobile_login_type;
    }

    public void setMobile_login_type(String mobile_login_type) {
        this.mobile_login_type = mobile_login_type;
    }

    public String getMapped_from() {
        return mapped_from;
    }

    public void setMapped_from(String mapped_from) {
        this.mapped_from = mapped_from;
    }

    public String getNext_login_url() {
        return next_login_url;
    }

    public void setNext_login_url(String next_login_url) {
        this.next_login_url = next_login_url;
    }

    public String getNext_error_url() {
        return next_error_url;
    }

    public void setNext_error_url(String next_error_url) {
        this.next_error_url = next_error_url;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMershk_version() {
        return mershk_version;
    }

    public void setMershk_version(String mershk_version) {
        this.mershk_version = mershk_version;
    }

    public String getMershk_url() {
        return mershk_url;
    }

    public void setMershk_url(String mershk_url) {
        this.mershk_url = mershk_url;
    }

    public String getMeic_cache_version() {
        return meic_cache_version;
    }

    public void setMeic_cache_version(String meic_cache_version) {
        this.meic_cache_version = meic_cache_version;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getUser_displayname() {
        return user_displayname;
    }

    public void setUser_displayname(String user_displayname) {
        this.user_displayname = user_displayname;
    }

    public String getUser_classname() {
        return user_classname;
    }

    public void setUser_classname(String user_classname) {
        this.user_classname = user_classname;
    }

    public String getUser_up_id() {
        return user_up_id;
    }

    public void setUser_up_id(String user_up_id) {
        this.user_up_id = user_up_id;
    }

    public String getUser_class_ug_id() {
        return user_class_ug_id;
    }

    public void setUser_class_ug_id(String user_class_ug_id) {
        this.user_class_ug_id = user_class_ug_id;
    }

    public String getUser_meic_host() {
        return user_meic_host;
    }

    public void setUser_meic_host(String user_meic_host) {
        this.user_meic_host = user_meic_host;
    }

    public String getUser_meic_prefix() {
        return user_meic_prefix;
    }

    public void setUser_meic_prefix(String user_meic_prefix) {
        this.user_meic_prefix = user_meic_prefix;
    }

    public String getUser_meic_logo() {
        return user_meic_logo;
    }

    public void setUser_meic_logo(String user_meic_logo) {
        this.user_meic_logo = user_meic_logo;
    }

    public String getUser_meic_logo_logo() {
        return user_meic_logo_logo;
    }

    public void setUser_meic_logo_logo(String user_meic_logo_logo) {
        this.user_meic_logo_logo = user_meic_logo_logo;
    }

    public String getUser_ext_authen_party() {
        return user_ext_authen_party;
    }

    public void setUser_ext_authen_party(String user_ext_authen_party) {
        this.user_ext_authen_party = user_ext_authen_party;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' in quotes, the same as the text null. To tell an absent
        // value from that text, read the field itself.
        return "LoginInfo{" +
                "errorcode='" + errorcode + '\'' +
                ", errmsg='" + errmsg + '\'' +
                ", user_login='" + user_login + '\'' +
                ", school_ug_id='" + school_ug_id + '\'' +
                ", school_name='" + school_name + '\'' +
                ", mobile_login_type='" + mobile_login_type + '\'' +
                ", mapped_from='" + mapped_from + '\'' +
                ", next_login_url='" + next_login_url + '\'' +
                ", next_error_url='" + next_error_url + '\'' +
                ", user_name='" + user_name + '\'' +
                ", user_id='" + user_id + '\'' +
                ", mershk_version='" + mershk_version + '\'' +
                ", mershk_url='" + mershk_url + '\'' +
                ", meic_cache_version='" + meic_cache_version + '\'' +
                ", user_type='" + user_type + '\'' +
                ", user_displayname='" + user_displayname + '\'' +
                ", user_classname='" + user_classname + '\'' +
                ", user_up_id='" + user_up_id + '\'' +
                ", user_class_ug_id='" + user_class_ug_id + '\'' +
                ", user_meic_host='" + user_meic_host + '\'' +
                ", user_meic_prefix='" + user_meic_prefix + '\'' +
                ", user_meic_logo='" + user_meic_logo + '\'' +
                ", user_meic_logo_logo='" + user_meic_logo_logo + '\'' +
                ", user_ext_authen_party='" + user_ext_authen_party + '\'' +
                '}';
    }
}
