/*
 * Groups call subcategory labels under five call categories, each constant holding its display
 * label and the array of its subcategory labels, and maps a subcategory back to its category's
 * label.
 */
package com.alrania.rescue.open.enums;

public enum CallCategoryEnum {

    SUDDEN_EVENT("突发事件",
            new String[]{"交通事故","突发车流量","故障车","恶劣气候管制","纠纷","舆情","行人","摩托车"}),
    PUBLIC_SERVICE("公众服务",
            new String[]{"投诉","咨询","救援","求助"}),
    CONSTRUCTION("施工",
            new String[]{"施工信息"}),
    NOTIFICATION("通知",
            new String[]{"工作通知","设备报修"}),
    OTHER("其他",
            new String[]{"其他事项"});

    private final String typeValue;
    private final String[] subCategories;

    /**
     * Checks the categories in declaration order and each one's subcategories with exact,
     * case-sensitive equals, returning the first match's label; null, empty or unmatched input
     * returns null.
     */
    public static String fromSubCategory(String subCategory) {
        if (subCategory == null || subCategory.isEmpty()) {
            return null;
        }

        for (CallCategoryEnum categoryEnum : CallCategoryEnum.values()) {
            for (String sub : categoryEnum.getSubCategories()) {
                if (sub.equals(subCategory)) {
                    return categoryEnum.getTypeValue();
                }
            }
        }
        return null;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public String[] getSubCategories() {
        return subCategories;
    }

    CallCategoryEnum(String typeValue, String[] subCategories) {
        this.typeValue = typeValue;
        this.subCategories = subCategories;
    }
}
