// Stand-in for the framework's FieldRelation: how a QueryField joins the conditions before it.
package com.alrania.base.query;

import com.fasterxml.jackson.annotation.JsonCreator;

public enum FieldRelation {
    AND,
    OR;

    /** Case-insensitive; null or blank gives AND. */
    @JsonCreator
    public static FieldRelation of(String value) {
        if (value == null || value.trim().isEmpty()) {
            return AND;
        }
        return "OR".equalsIgnoreCase(value.trim()) ? OR : AND;
    }
}
