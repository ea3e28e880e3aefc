/*
 * Carries one save request for a private cloud resource application: the application record
 * together with its list of usage detail rows. Both parts are set and read as whole objects, and
 * the setter keeps the caller's list reference, so later changes to that list show through this
 * object. equals and hashCode delegate to the record's own methods and to List equality, which
 * compares elements pairwise in order.
 */
package com.alrania.rescue.cloud.dto;

import com.alrania.rescue.cloud.model.BizCloudApply;
import com.alrania.rescue.cloud.model.BizCloudApplyUseDetailed;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 *  私有云资源申请保存接收实体
 */
public class CloudApplySaveDTO {

    @ApiModelProperty("私有云资源申请表")
    private BizCloudApply cloudApply;

    /**
     * May be null or empty; this class does not distinguish the two except in equals, where null
     * and an empty list are unequal.
     */
    @ApiModelProperty("私有云资源使用情况")
    private List<BizCloudApplyUseDetailed> cloudApplyUseDetailedList;

    public BizCloudApply getCloudApply() {
        return cloudApply;
    }

    public List<BizCloudApplyUseDetailed> getCloudApplyUseDetailedList() {
        return cloudApplyUseDetailedList;
    }

    public void setCloudApply(BizCloudApply cloudApply) {
        this.cloudApply = cloudApply;
    }

    public void setCloudApplyUseDetailedList(List<BizCloudApplyUseDetailed> cloudApplyUseDetailedList) {
        this.cloudApplyUseDetailedList = cloudApplyUseDetailedList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CloudApplySaveDTO)) return false;
        final CloudApplySaveDTO other = (CloudApplySaveDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$cloudApply = this.getCloudApply();
        final Object other$cloudApply = other.getCloudApply();
        if (this$cloudApply == null ? other$cloudApply != null : !this$cloudApply.equals(other$cloudApply))
            return false;
        final Object this$cloudApplyUseDetailedList = this.getCloudApplyUseDetailedList();
        final Object other$cloudApplyUseDetailedList = other.getCloudApplyUseDetailedList();
        // List equality is order-sensitive: detail lists [a, b] and [b, a] make two otherwise
        // identical requests unequal.
        if (this$cloudApplyUseDetailedList == null ? other$cloudApplyUseDetailedList != null : !this$cloudApplyUseDetailedList.equals(other$cloudApplyUseDetailedList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof CloudApplySaveDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $cloudApply = this.getCloudApply();
        result = result * PRIME + ($cloudApply == null ? 43 : $cloudApply.hashCode());
        final Object $cloudApplyUseDetailedList = this.getCloudApplyUseDetailedList();
        // A list's hash is built from its elements' hashes, so adding to the list after storing
        // this object in a hash-based collection changes the hash.
        result = result * PRIME + ($cloudApplyUseDetailedList == null ? 43 : $cloudApplyUseDetailedList.hashCode());
        return result;
    }

    public String toString() {
        return "CloudApplySaveDTO(cloudApply=" + this.getCloudApply() + ", cloudApplyUseDetailedList=" + this.getCloudApplyUseDetailedList() + ")";
    }
}
