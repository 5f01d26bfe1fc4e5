/*
 * Keeps seventeen service address strings side by side in one Serializable object, one field per
 * service, with no parsing or URL validation. Accessors use an upper-case form of the field
 * prefix, so getUAD_Addr and setUAD_Addr read and write uad_Addr, and so on down the list. Most
 * fields have both a getter and a setter. Every getter returns the stored reference unchanged, so
 * a field that was never assigned reads as null.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class ServiceAddressInfo implements Serializable {
    /**
     * Field names are lower-case while their accessors are upper-case; renaming a field means
     * updating the matching get and set pair by hand.
     */
    private String uad_Addr;
    private String vqs_Addr;
    private String faq_Addr;
    private String cfs_Addr;
    private String cs_Addr;
    private String as_Addr;
    private String viewWeb_Addr;
    private String shareWeb_Addr;
    private String usv_Addr;
    private String msslb_Addr;
    private String mtslb_Addr;
    private String ifttt_Addr;
    private String saas_Addr;
    /**
     * Only a getter exists for this field, and nothing in this class assigns it, so it stays null
     * unless filled from outside these methods.
     */
    private String https_DUS_Addr;
    private String dus_Addr;
    private String epns_Addr;
    private String all_Addr;

    public String getUAD_Addr() {
        return uad_Addr;
    }

    public void setUAD_Addr(String uad_Addr) {
        this.uad_Addr = uad_Addr;
    }

    public String getVQS_Addr() {
        return vqs_Addr;
    }

    public void setVQS_Addr(String vqs_Addr) {
        this.vqs_Addr = vqs_Addr;
    }

    public String getFAQ_Addr() {
        return faq_Addr;
    }

    public void setFAQ_Addr(String faq_Addr) {
        this.faq_Addr = faq_Addr;
    }

    public String getCFS_Addr() {
        return cfs_Addr;
    }

    public void setCFS_Addr(String cfs_Addr) {
        this.cfs_Addr = cfs_Addr;
    }

    public String getCS_Addr() {
        return cs_Addr;
    }

    public void setCS_Addr(String cs_Addr) {
        this.cs_Addr = cs_Addr;
    }

    public String getAS_Addr() {
        return as_Addr;
    }

    public void setAS_Addr(String as_Addr) {
        this.as_Addr = as_Addr;
    }

    public String getViewWeb_Addr() {
        return viewWeb_Addr;
    }

    public void setViewWeb_Addr(String viewWeb_Addr) {
        this.viewWeb_Addr = viewWeb_Addr;
    }

    public String getShareWeb_Addr() {
        return shareWeb_Addr;
    }

    public void setShareWeb_Addr(String shareWeb_Addr) {
        this.shareWeb_Addr = shareWeb_Addr;
    }

    public String getUSV_Addr() {
        return usv_Addr;
    }

    public void setUSV_Addr(String usv_Addr) {
        this.usv_Addr = usv_Addr;
    }

    public String getMSSLB_Addr() {
        return msslb_Addr;
    }

    public void setMSSLB_Addr(String msslb_Addr) {
        this.msslb_Addr = msslb_Addr;
    }

    public String getMTSLB_Addr() {
        return mtslb_Addr;
    }

    public void setMTSLB_Addr(String mtslb_Addr) {
        this.mtslb_Addr = mtslb_Addr;
    }

    public String getIFTTT_Addr() {
        return ifttt_Addr;
    }

    public void setIFTTT_Addr(String ifttt_Addr) {
        this.ifttt_Addr = ifttt_Addr;
    }

    public String getSAAS_Addr() {
        return saas_Addr;
    }

    public void setSAAS_Addr(String saas_Addr) {
        this.saas_Addr = saas_Addr;
    }

    /**
     * Reads https_DUS_Addr, a field separate from dus_Addr; the two are never kept in step by this
     * class.
     */
    public String getHTTPS_DUS_Addr() {
        return https_DUS_Addr;
    }

    public String getDUS_Addr() {
        return dus_Addr;
    }

    public void setDUS_Addr(String dus_Addr) {
        this.dus_Addr = dus_Addr;
    }

    public String getEPNS_Addr() {
        return epns_Addr;
    }

    public void setEPNS_Addr(String epns_Addr) {
        this.epns_Addr = epns_Addr;
    }

    public void setAll_Addr(String all_Addr) {
        this.all_Addr = all_Addr;
    }
}
