/*
 * Holds one evaluation and follow-up visit record for a rescue. MyBatis-Plus maps it to the
 * biz_rescue_appraise table, and Swagger gets its field descriptions from the annotations. The
 * scalar fields map to columns, while the two attachment lists are marked as non-columns, so they
 * are never loaded or saved with the row and must be filled by whoever assembles the record.
 * Logical deletion runs through isDele, whose accessors override those declared on BizDelModel.
 * equals, hashCode and toString are written out by hand over every field declared here, and all
 * three read the fields through the getters.
 */
package com.alrania.rescue.event.model;

import com.alrania.base.entity.BizDelModel;
import com.alrania.rescue.file.model.BizRescueFileCommon;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 救援评价与回访实体类
 * </p>
 */
@TableName("biz_rescue_appraise")
@ApiModel(value="BizRescueAppraise对象", description="救援评价与回访")
public class BizRescueAppraise extends BizDelModel<BizRescueAppraise>  {

    private static final long serialVersionUID=1L;

    /**
     * With IdType.ASSIGN_ID, MyBatis-Plus generates this key during insert when it is still null,
     * so callers normally leave it unset before saving.
     */
    @ApiModelProperty(value = "主键_ID")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    /**
     * Reference to the rescue being evaluated, kept as a plain string; unlike BizRescueCar, no
     * validation annotation requires it.
     */
    @ApiModelProperty(value = "救援ID")
    @TableField("RESCUE_ID_")
    private String rescueId;

    @ApiModelProperty(value = "评价建议")
    @TableField("APPRAISE_INFO_")
    private String appraiseInfo;

    /**
     * The description caps the rating at 5 stars, but nothing in this class checks the range, so a
     * value such as 7 or -1 is stored as given.
     */
    @ApiModelProperty(value = "评价分数（满 5星）")
    @TableField("APPRAISE_SCORE_")
    private Integer appraiseScore;

    @ApiModelProperty(value = "评价手机号")
    @TableField("APPRAISE_TEL_")
    private String appraiseTel;

    /**
     * The annotation gives 0 and 1 as the only codes, with 1 marking a complaint; the field is a
     * nullable Integer, so "not answered" shows up as null rather than 0.
     */
    @ApiModelProperty(value = "是否投诉 (0：为投诉，1：投诉)")
    @TableField("IS_COMPLAIN_")
    private Integer isComplain;

    @ApiModelProperty(value = "评价时间")
    @TableField("APPRAISE_TIME_")
    private LocalDateTime appraiseTime;

    @ApiModelProperty(value = "回访时间")
    @TableField("REVISIT_TIME_")
    private LocalDateTime revisitTime;

    /**
     * Here 0 means satisfied and 1 means not satisfied, the reverse of isService, where 1 means
     * satisfied; code that reads both must not treat them alike.
     */
    @ApiModelProperty(value = "回访结果 (0:满意，1：不满意)")
    @TableField("REVISIT_RESULT_")
    private Integer revisitResult;

    @ApiModelProperty(value = "回访备注")
    @TableField("REVISIT_MEMO_")
    private String revisitMemo;

    /**
     * Yes/no flag coded 0 for no and 1 for yes, like isInvoice below.
     */
    @ApiModelProperty(value = "是否出示收费标准（0：否，1：是）")
    @TableField("IS_COST_")
    private Integer isCost;

    @ApiModelProperty(value = "是否给予正规发票 （0：否，1：是）")
    @TableField("IS_INVOICE_")
    private Integer isInvoice;

    /**
     * Note the polarity: 1 is satisfied here, while revisitResult uses 0 for satisfied.
     */
    @ApiModelProperty(value = "是否满意服务态度 （0：不满意，1：满意）")
    @TableField("IS_SERVICE_")
    private Integer isService;

    @TableLogic
    @ApiModelProperty(value = "是否已删，1已删除，0未删除")
    @TableField("IS_DELE_")
    private String isDele = "0";

    /**
     * New objects start at 1. The field is saved as an ordinary column, and nothing in this class
     * ever changes it.
     */
    @ApiModelProperty(value = "版本号")
    @TableField("VERSION_")
    private Long version = 1L;

    /**
     * Defaults to "-1" until a caller assigns a tenant, so an object saved without one still
     * carries a non-null value in this column.
     */
    @ApiModelProperty(value = "租户ID")
    @TableField("TENANT_ID_")
    private String tenantId = "-1";

    /**
     * 救援文件类相关附件
     */
    @TableField(exist = false)
    @ApiModelProperty("救援文件类相关附件")
    private List<BizRescueFileCommon> rescueFiles;

    /**
     * 回访类相关附件
     */
    @TableField(exist = false)
    @ApiModelProperty("回访类相关附件")
    private List<BizRescueFileCommon> appraiseFiles;

    public String getId() {
        return id;
    }

    public String getRescueId() {
        return rescueId;
    }

    public String getAppraiseInfo() {
        return appraiseInfo;
    }

    public Integer getAppraiseScore() {
        return appraiseScore;
    }

    public String getAppraiseTel() {
        return appraiseTel;
    }

    public Integer getIsComplain() {
        return isComplain;
    }

    public LocalDateTime getAppraiseTime() {
        return appraiseTime;
    }

    public LocalDateTime getRevisitTime() {
        return revisitTime;
    }

    public Integer getRevisitResult() {
        return revisitResult;
    }

    public String getRevisitMemo() {
        return revisitMemo;
    }

    public Integer getIsCost() {
        return isCost;
    }

    public Integer getIsInvoice() {
        return isInvoice;
    }

    public Integer getIsService() {
        return isService;
    }

    /**
     * Overrides the accessor on BizDelModel, so code holding the base type reads and writes this
     * class's own isDele field.
     */
    @Override
    public String getIsDele() {
        return isDele;
    }

    public Long getVersion() {
        return version;
    }

    public String getTenantId() {
        return tenantId;
    }

    public List<BizRescueFileCommon> getRescueFiles() {
        return rescueFiles;
    }

    public List<BizRescueFileCommon> getAppraiseFiles() {
        return appraiseFiles;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRescueId(String rescueId) {
        this.rescueId = rescueId;
    }

    public void setAppraiseInfo(String appraiseInfo) {
        this.appraiseInfo = appraiseInfo;
    }

    public void setAppraiseScore(Integer appraiseScore) {
        this.appraiseScore = appraiseScore;
    }

    public void setAppraiseTel(String appraiseTel) {
        this.appraiseTel = appraiseTel;
    }

    public void setIsComplain(Integer isComplain) {
        this.isComplain = isComplain;
    }

    public void setAppraiseTime(LocalDateTime appraiseTime) {
        this.appraiseTime = appraiseTime;
    }

    public void setRevisitTime(LocalDateTime revisitTime) {
        this.revisitTime = revisitTime;
    }

    public void setRevisitResult(Integer revisitResult) {
        this.revisitResult = revisitResult;
    }

    public void setRevisitMemo(String revisitMemo) {
        this.revisitMemo = revisitMemo;
    }

    public void setIsCost(Integer isCost) {
        this.isCost = isCost;
    }

    public void setIsInvoice(Integer isInvoice) {
        this.isInvoice = isInvoice;
    }

    public void setIsService(Integer isService) {
        this.isService = isService;
    }

    @Override
    public void setIsDele(String isDele) {
        this.isDele = isDele;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setRescueFiles(List<BizRescueFileCommon> rescueFiles) {
        this.rescueFiles = rescueFiles;
    }

    public void setAppraiseFiles(List<BizRescueFileCommon> appraiseFiles) {
        this.appraiseFiles = appraiseFiles;
    }


    /**
     * Two records are equal only when every field declared here matches, including both attachment
     * lists, and two nulls count as a match. The superclass is never consulted, so any state held
     * in BizDelModel plays no part.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BizRescueAppraise)) return false;
        final BizRescueAppraise other = (BizRescueAppraise) o;
        // The other object must also accept this one through canEqual. A subclass that overrides
        // canEqual can therefore refuse to equal a plain BizRescueAppraise, which keeps
        // a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual((Object) this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$rescueId = this.getRescueId();
        final Object other$rescueId = other.getRescueId();
        if (this$rescueId == null ? other$rescueId != null : !this$rescueId.equals(other$rescueId)) return false;
        final Object this$appraiseInfo = this.getAppraiseInfo();
        final Object other$appraiseInfo = other.getAppraiseInfo();
        if (this$appraiseInfo == null ? other$appraiseInfo != null : !this$appraiseInfo.equals(other$appraiseInfo))
            return false;
        final Object this$appraiseScore = this.getAppraiseScore();
        final Object other$appraiseScore = other.getAppraiseScore();
        if (this$appraiseScore == null ? other$appraiseScore != null : !this$appraiseScore.equals(other$appraiseScore))
            return false;
        final Object this$appraiseTel = this.getAppraiseTel();
        final Object other$appraiseTel = other.getAppraiseTel();
        if (this$appraiseTel == null ? other$appraiseTel != null : !this$appraiseTel.equals(other$appraiseTel))
            return false;
        final Object this$isComplain = this.getIsComplain();
        final Object other$isComplain = other.getIsComplain();
        if (this$isComplain == null ? other$isComplain != null : !this$isComplain.equals(other$isComplain))
            return false;
        final Object this$appraiseTime = this.getAppraiseTime();
        final Object other$appraiseTime = other.getAppraiseTime();
        if (this$appraiseTime == null ? other$appraiseTime != null : !this$appraiseTime.equals(other$appraiseTime))
            return false;
        final Object this$revisitTime = this.getRevisitTime();
        final Object other$revisitTime = other.getRevisitTime();
        if (this$revisitTime == null ? other$revisitTime != null : !this$revisitTime.equals(other$revisitTime))
            return false;
        final Object this$revisitResult = this.getRevisitResult();
        final Object other$revisitResult = other.getRevisitResult();
        if (this$revisitResult == null ? other$revisitResult != null : !this$revisitResult.equals(other$revisitResult))
            return false;
        final Object this$revisitMemo = this.getRevisitMemo();
        final Object other$revisitMemo = other.getRevisitMemo();
        if (this$revisitMemo == null ? other$revisitMemo != null : !this$revisitMemo.equals(other$revisitMemo))
            return false;
        final Object this$isCost = this.getIsCost();
        final Object other$isCost = other.getIsCost();
        if (this$isCost == null ? other$isCost != null : !this$isCost.equals(other$isCost)) return false;
        final Object this$isInvoice = this.getIsInvoice();
        final Object other$isInvoice = other.getIsInvoice();
        if (this$isInvoice == null ? other$isInvoice != null : !this$isInvoice.equals(other$isInvoice)) return false;
        final Object this$isService = this.getIsService();
        final Object other$isService = other.getIsService();
        if (this$isService == null ? other$isService != null : !this$isService.equals(other$isService)) return false;
        final Object this$isDele = this.getIsDele();
        final Object other$isDele = other.getIsDele();
        if (this$isDele == null ? other$isDele != null : !this$isDele.equals(other$isDele)) return false;
        final Object this$version = this.getVersion();
        final Object other$version = other.getVersion();
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) return false;
        final Object this$tenantId = this.getTenantId();
        final Object other$tenantId = other.getTenantId();
        if (this$tenantId == null ? other$tenantId != null : !this$tenantId.equals(other$tenantId)) return false;
        // List equality compares elements pairwise in order, so the same attachments in a
        // different order make two records unequal. The outcome also depends on how
        // BizRescueFileCommon defines equals.
        final Object this$rescueFiles = this.getRescueFiles();
        final Object other$rescueFiles = other.getRescueFiles();
        if (this$rescueFiles == null ? other$rescueFiles != null : !this$rescueFiles.equals(other$rescueFiles))
            return false;
        final Object this$appraiseFiles = this.getAppraiseFiles();
        final Object other$appraiseFiles = other.getAppraiseFiles();
        if (this$appraiseFiles == null ? other$appraiseFiles != null : !this$appraiseFiles.equals(other$appraiseFiles))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields should override this to accept only its own type; otherwise
     * equals could report a subclass instance equal to a base instance.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof BizRescueAppraise;
    }

    /**
     * Folds in the same fields, in the same order, that equals compares, so equal records always
     * produce equal hashes. Changing any field, an attachment list included, after the object is
     * placed in a HashSet or used as a HashMap key makes it unfindable there.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null.
        // Starting from 1, a null id gives 1*59+43 = 102, and a null rescueId then gives 102*59+43
        // = 6061. Later steps overflow int and wrap silently, which does not affect hashing.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $rescueId = this.getRescueId();
        result = result * PRIME + ($rescueId == null ? 43 : $rescueId.hashCode());
        final Object $appraiseInfo = this.getAppraiseInfo();
        result = result * PRIME + ($appraiseInfo == null ? 43 : $appraiseInfo.hashCode());
        final Object $appraiseScore = this.getAppraiseScore();
        result = result * PRIME + ($appraiseScore == null ? 43 : $appraiseScore.hashCode());
        final Object $appraiseTel = this.getAppraiseTel();
        result = result * PRIME + ($appraiseTel == null ? 43 : $appraiseTel.hashCode());
        final Object $isComplain = this.getIsComplain();
        result = result * PRIME + ($isComplain == null ? 43 : $isComplain.hashCode());
        final Object $appraiseTime = this.getAppraiseTime();
        result = result * PRIME + ($appraiseTime == null ? 43 : $appraiseTime.hashCode());
        final Object $revisitTime = this.getRevisitTime();
        result = result * PRIME + ($revisitTime == null ? 43 : $revisitTime.hashCode());
        final Object $revisitResult = this.getRevisitResult();
        result = result * PRIME + ($revisitResult == null ? 43 : $revisitResult.hashCode());
        final Object $revisitMemo = this.getRevisitMemo();
        result = result * PRIME + ($revisitMemo == null ? 43 : $revisitMemo.hashCode());
        final Object $isCost = this.getIsCost();
        result = result * PRIME + ($isCost == null ? 43 : $isCost.hashCode());
        final Object $isInvoice = this.getIsInvoice();
        result = result * PRIME + ($isInvoice == null ? 43 : $isInvoice.hashCode());
        final Object $isService = this.getIsService();
        result = result * PRIME + ($isService == null ? 43 : $isService.hashCode());
        final Object $isDele = this.getIsDele();
        result = result * PRIME + ($isDele == null ? 43 : $isDele.hashCode());
        final Object $version = this.getVersion();
        result = result * PRIME + ($version == null ? 43 : $version.hashCode());
        final Object $tenantId = this.getTenantId();
        result = result * PRIME + ($tenantId == null ? 43 : $tenantId.hashCode());
        final Object $rescueFiles = this.getRescueFiles();
        result = result * PRIME + ($rescueFiles == null ? 43 : $rescueFiles.hashCode());
        final Object $appraiseFiles = this.getAppraiseFiles();
        result = result * PRIME + ($appraiseFiles == null ? 43 : $appraiseFiles.hashCode());
        return result;
    }

    /**
     * Prints every declared field, including the attachment lists rendered through their own
     * toString, so the text grows with the number of attachments.
     */
    @Override
    public String toString() {
        return "BizRescueAppraise(id=" + this.getId() + ", rescueId=" + this.getRescueId() + ", appraiseInfo=" + this.getAppraiseInfo() + ", appraiseScore=" + this.getAppraiseScore() + ", appraiseTel=" + this.getAppraiseTel() + ", isComplain=" + this.getIsComplain() + ", appraiseTime=" + this.getAppraiseTime() + ", revisitTime=" + this.getRevisitTime() + ", revisitResult=" + this.getRevisitResult() + ", revisitMemo=" + this.getRevisitMemo() + ", isCost=" + this.getIsCost() + ", isInvoice=" + this.getIsInvoice() + ", isService=" + this.getIsService() + ", isDele=" + this.getIsDele() + ", version=" + this.getVersion() + ", tenantId=" + this.getTenantId() + ", rescueFiles=" + this.getRescueFiles() + ", appraiseFiles=" + this.getAppraiseFiles() + ")";
    }
}
