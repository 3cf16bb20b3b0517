/*
 * Holds one purchasable product as read from JSON by Gson, using the keys in the @SerializedName
 * annotations, and is Serializable so an instance can be stored or passed in a Bundle.
 * GuidePayActivity fills a list of these from LoginViewModel, shows them in GuidePayAdapter, and
 * puts productId and productCode of the chosen one into the payment request. Every field is a
 * plain property with no checks; price, period, unit and the default flag are kept as the strings
 * received.
 */
package com.elridor.social.ui.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ByTypeEntity implements Serializable {

       /**
        * Numeric id; GuidePayActivity sends it as the pid value after concatenating it onto an
        * empty string to make text, and a key missing from the JSON leaves it at 0.
        */
       @SerializedName("productId")
       private int productId;
       @SerializedName("productType")
       private String productType;
       /**
        * Sent unchanged under the productCode key of the payment request map.
        */
       @SerializedName("productCode")
       private String productCode;
       @SerializedName("productName")
       private String productName;
       @SerializedName("productPrice")
       private String productPrice;
       @SerializedName("validPeriod")
       private String validPeriod;
       @SerializedName("validUnit")
       private String validUnit;
       /**
        * Kept as text; GuidePayActivity preselects the first product whose value equals exactly
        * "1", and because it calls equals on this field, a null here throws and that code falls
        * back to selecting the first product.
        */
       @SerializedName("isDefault")
       private String isDefault;
       /**
        * Parsed as a number, unlike price and period, which stay strings.
        */
       @SerializedName("productSort")
       private int productSort;
       @SerializedName("productDesc")
       private String productDesc;
       @SerializedName("extendInfo")
       private String extendInfo;
       @SerializedName("productContent")
       private String productContent;
       @SerializedName("productIdAppstore")
       private String productIdAppstore;

       public int getProductId() {
              return productId;
       }

       public void setProductId(int productId) {
              this.productId = productId;
       }

       public String getProductType() {
              return productType;
       }

       public void setProductType(String productType) {
              this.productType = productType;
       }

       public String getProductCode() {
              return productCode;
       }

       public void setProductCode(String productCode) {
              this.productCode = productCode;
       }

       public String getProductName() {
              return productName;
       }

       public void setProductName(String productName) {
              this.productName = productName;
       }

       public String getProductPrice() {
              return productPrice;
       }

       public void setProductPrice(String productPrice) {
              this.productPrice = productPrice;
       }

       public String getValidPeriod() {
              return validPeriod;
       }

       public void setValidPeriod(String validPeriod) {
              this.validPeriod = validPeriod;
       }

       public String getValidUnit() {
              return validUnit;
       }

       public void setValidUnit(String validUnit) {
              this.validUnit = validUnit;
       }

       public String getIsDefault() {
              return isDefault;
       }

       public void setIsDefault(String isDefault) {
              this.isDefault = isDefault;
       }

       public int getProductSort() {
              return productSort;
       }

       public void setProductSort(int productSort) {
              this.productSort = productSort;
       }

       public String getProductDesc() {
              return productDesc;
       }

       public void setProductDesc(String productDesc) {
              this.productDesc = productDesc;
       }

       public String getExtendInfo() {
              return extendInfo;
       }

       public void setExtendInfo(String extendInfo) {
              this.extendInfo = extendInfo;
       }

       public String getProductContent() {
              return productContent;
       }

       public void setProductContent(String productContent) {
              this.productContent = productContent;
       }

       public String getProductIdAppstore() {
              return productIdAppstore;
       }

       public void setProductIdAppstore(String productIdAppstore) {
              this.productIdAppstore = productIdAppstore;
       }

       /**
        * Prints every field and wraps the string ones in single quotes, so a null string shows as
        * 'null'; GuidePayActivity logs this when a payment method is picked.
        */
       @Override
       public String toString() {
              return "ByTypeEntity{" +
                      "productId=" + productId +
                      ", productType='" + productType + '\'' +
                      ", productCode='" + productCode + '\'' +
                      ", productName='" + productName + '\'' +
                      ", productPrice='" + productPrice + '\'' +
                      ", validPeriod='" + validPeriod + '\'' +
                      ", validUnit='" + validUnit + '\'' +
                      ", isDefault='" + isDefault + '\'' +
                      ", productSort=" + productSort +
                      ", productDesc='" + productDesc + '\'' +
                      ", extendInfo='" + extendInfo + '\'' +
                      ", productContent='" + productContent + '\'' +
                      ", productIdAppstore='" + productIdAppstore + '\'' +
                      '}';
       }
}
