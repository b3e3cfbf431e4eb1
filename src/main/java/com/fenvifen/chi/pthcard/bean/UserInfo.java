/*
 * greenDAO entity for a login kept on the device: a nullable auto-increment key, username and
 * password as text, and three flags for remembering the password, auto-login and the most recent
 * login. UserInfoDao turns rows into new objects through the six-argument constructor and refills
 * existing objects through the setters.
 */
package com.fenvifen.chi.pthcard.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 本地登录用户表
 */
@Entity
public class UserInfo {
    /**
     * id stays null on a new object; insert lets SQLite assign the key, and
     * UserInfoDao.updateKeyAfterInsert writes it back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String username;
    private String password;
    /**
     * The flags are primitive, so their columns are INTEGER NOT NULL holding 1 or 0, and the
     * no-arg constructor leaves them false.
     */
    private boolean isRememberPasssword;
    private boolean isAutoLogin;
    private boolean isRecentLogin;

    public UserInfo() {
    }

    public UserInfo(Long id, String username, String password, boolean isRememberPasssword,
            boolean isAutoLogin, boolean isRecentLogin) {
        this.id = id;
        this.username = username;
        this.password = password;
        this.isRememberPasssword = isRememberPasssword;
        this.isAutoLogin = isAutoLogin;
        this.isRecentLogin = isRecentLogin;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean getIsRememberPasssword() {
        return this.isRememberPasssword;
    }

    public void setIsRememberPasssword(boolean isRememberPasssword) {
        this.isRememberPasssword = isRememberPasssword;
    }

    public boolean getIsAutoLogin() {
        return this.isAutoLogin;
    }

    public void setIsAutoLogin(boolean isAutoLogin) {
        this.isAutoLogin = isAutoLogin;
    }

    public boolean getIsRecentLogin() {
        return this.isRecentLogin;
    }

    public void setIsRecentLogin(boolean isRecentLogin) {
        this.isRecentLogin = isRecentLogin;
    }
}
