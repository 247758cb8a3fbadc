/*
 * Holds a certificate holder's personal details: name, sex, birthday, id card number, schooling,
 * work, contact accounts, a province/city/area address and three image strings. Most fields have
 * both a getter and a setter. provinceId, cityId and areaId have setters only, so only the names
 * province, city and area can be read back, while the ids can only be written.
 */
package com.fs.edu.bean;

import java.util.Date;

public class CertInfoEntity {

    /**
     * Every field is an object type and starts as null, so a getter returns null for any value
     * that was never set.
     */
    private String userName;

    private String sex;

    /**
     * setBirthday stores the Date reference it is given, and getBirthday returns that same
     * reference. Changing that Date object afterwards changes this entity's birthday too.
     */
    private Date birthday;

    private String userIdCard;

    private String education;

    private String trainTarget;

    private String workUnit;

    private String industry;

    private String job;

    private String weixin;

    private String qq;

    private String email;

    /**
     * The three ids are written by setProvinceId, setCityId and setAreaId and have no getters.
     * Nothing here keeps an id and its name field in step, so setting one leaves the other as it
     * was.
     */
    private Long provinceId;

    private String province;

    private Long cityId;

    private String city;

    private Long areaId;

    private String area;

    private String address;

    /**
     * photo and the two id card image fields are plain strings, and this class does not check what
     * they contain.
     */
    private String photo;

    private String idCardImgFront;

    private String idCardImgBack;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getTrainTarget() {
        return trainTarget;
    }

    public void setTrainTarget(String trainTarget) {
        this.trainTarget = trainTarget;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getIdCardImgFront() {
        return idCardImgFront;
    }

    public void setIdCardImgFront(String idCardImgFront) {
        this.idCardImgFront = idCardImgFront;
    }

    public String getIdCardImgBack() {
        return idCardImgBack;
    }

    public void setIdCardImgBack(String idCardImgBack) {
        this.idCardImgBack = idCardImgBack;
    }
}
