/*
 * Plain data holder for a shop record pushed to the app, made of string fields with getters and
 * setters. The jType string sits alongside the shop fields. The data field has this same type, so
 * one instance can wrap another, for example an outer object carrying jType with the shop details
 * nested inside data. toString prints every field and descends into data by calling its toString.
 */
package com.pelvenex.autoparts.applacation;

public class JpushShopBean {

		private String shopid;
		private String shopname;
		private String starlevel;
		private String phone;
		private String telephone;
		private String shoprange;
		private String imageurl;
		private String areaid;
		private String areaname;
		private String industryid;
		private String auditstatus;
		private String jType;
		/**
		 * Same type as the enclosing object, so records can nest to any depth; null marks the
		 * innermost level. An instance whose data chain loops back to itself would make toString
		 * recurse without end.
		 */
		private JpushShopBean data;

		public String getShopid() {
			return shopid;
		}

		public void setShopid(String shopid) {
			this.shopid = shopid;
		}

		public String getShopname() {
			return shopname;
		}

		public void setShopname(String shopname) {
			this.shopname = shopname;
		}

		public String getStarlevel() {
			return starlevel;
		}

		public void setStarlevel(String starlevel) {
			this.starlevel = starlevel;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getTelephone() {
			return telephone;
		}

		public void setTelephone(String telephone) {
			this.telephone = telephone;
		}

		public String getShoprange() {
			return shoprange;
		}

		public void setShoprange(String shoprange) {
			this.shoprange = shoprange;
		}

		public String getImageurl() {
			return imageurl;
		}

		public void setImageurl(String imageurl) {
			this.imageurl = imageurl;
		}

		public String getAreaid() {
			return areaid;
		}

		public void setAreaid(String areaid) {
			this.areaid = areaid;
		}

		public String getAreaname() {
			return areaname;
		}

		public void setAreaname(String areaname) {
			this.areaname = areaname;
		}

		public String getIndustryid() {
			return industryid;
		}

		public void setIndustryid(String industryid) {
			this.industryid = industryid;
		}

		public String getAuditstatus() {
			return auditstatus;
		}

		public void setAuditstatus(String auditstatus) {
			this.auditstatus = auditstatus;
		}

		public String getjType() {
			return jType;
		}

	public void setjType(String jType) {
		this.jType = jType;
	}

	public JpushShopBean getData() {
			return data;
		}

		public void setData(JpushShopBean data) {
			this.data = data;
		}

		/**
		 * String fields are printed in single quotes, and null fields appear as null. For shopid
		 * "7" and all else null, the result starts "JpushShopBean{shopid='7', shopname='null'" and
		 * ends "data=null}".
		 */
		@Override
		public String toString() {
			return "JpushShopBean{" +
					"shopid='" + shopid + '\'' +
					", shopname='" + shopname + '\'' +
					", starlevel='" + starlevel + '\'' +
					", phone='" + phone + '\'' +
					", telephone='" + telephone + '\'' +
					", shoprange='" + shoprange + '\'' +
					", imageurl='" + imageurl + '\'' +
					", areaid='" + areaid + '\'' +
					", areaname='" + areaname + '\'' +
					", industryid='" + industryid + '\'' +
					", auditstatus='" + auditstatus + '\'' +
					", jType='" + jType + '\'' +
					", data=" + data +
					'}';
		}
	}
