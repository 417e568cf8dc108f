/*
 * Serializable user profile in which memberId is the only int and every other field is a String,
 * including fid, which LoginBean holds as an int. Fields cover account and contact details, bank
 * and Alipay accounts, car details and house details. Because all values stay raw strings, any
 * numbers or times must be parsed by whoever reads them.
 */
package com.ixvafen.zhangduo.beans;

import java.io.Serializable;

public class UserInfoBeans implements Serializable {
    public int memberId;
    public String userName;
    public String password;
    public String sex;
    public String tel;
    public String fid;
    public String area;
    public String workunit;
    public String work;
    public String age;
    public String qqId;
    public String wxId;
    public String img;
    public String request;
    public String status;
    public String yuegong;
    public String moenylevel;
    public String gongjijin;
    public String shebao;
    public String bank;
    public String bankuser;
    public String alipay;
    public String alipayuser;
    public String credit;
    public String car;
    public String carnew;
    public String house;
    public String plate;
    public String carmoney;
    public String buycartime;
    public String moneys;
    public String moneytype;
    public String shoufu;
    public String tels;
    public String marry;
    public String addtime;
    public String banlijigou;
    public String houseaddress;
    public String housemoney;
    public String buyhousetime;
    public String mortgage;
    public String housetype;
    public String passwords;
    public String city;
    public String houseName;
}
