// Stand-in for the user-centre Feign client: org and user look-ups, answered by a local implementation.
package com.alrania.base.feign;

import com.alrania.base.model.CommonResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

/**
 * Orgs come back as objects with id, name, code, parentId, grade, orgKind, demId, path, pathName,
 * isMaster and isParent (plus any other org column, in camel case); users with id, account, fullname
 * and their other columns except the password.
 */
public interface UCFeignService {

    /** Every descendant org of orgId (children, grandchildren...), without orgId itself. */
    List<ObjectNode> getChildOrg(String orgId);

    /** Descendant orgs of orgId, each with isParent 1/0, for building an org tree. */
    ArrayNode getOrgListByParentId(String orgId);

    /** Orgs whose id is in the comma-separated ids. */
    ArrayNode getOrgsByIds(String ids);

    /** Org by id, else by code; null when neither matches. */
    ObjectNode getOrgByIdOrCode(String idOrCode);

    /** The user's main org (its master org link first); null when the user has none. */
    ObjectNode getMainGroup(String userId);

    /** {"rows": [users of orgId and its descendant orgs], "total": n}. */
    ObjectNode getAllOrgsUsers(String orgId);

    /** The user as value; state false with a null value when there is no such user. */
    CommonResult<JsonNode> getUserById(String userId);
}
