/*
 * Checks that adding a team member also sets up a user-centre account linked to an org and a role,
 * and covers the member queries and delete. Each test first calls rolesAndPassword() and orgs(),
 * because member creation needs the roles, a default password strategy and the road's org. links()
 * reads the stored org link and role back through the uc DAOs.
 */
package com.alrania.rescue.base;

import com.alrania.rescue.uc.dao.RescueUserRoleDao;
import com.alrania.rescue.uc.model.OrgUser;
import com.alrania.rescue.uc.model.User;
import com.alrania.rescue.uc.model.UserRole;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.*;

/** Team members: each backed by a user-centre account in the org of its road or of its out company. */
class BizBaseTeamMemberControllerTest extends PartTest {

    @Autowired
    private RescueUserRoleDao userRoleDao;

    /**
     * Posts a member whose name and account derive from tel, on the PartTest road. It returns the
     * raw response, so callers check either ok() or the message.
     */
    private JsonNode member(String tel, String type, String post, String isOut) throws Exception {
        return post("/bizBaseTeamMember/v1/",
                Map.of("name", "队员" + tel, "tel", tel, "type", type, "post", post, "isOut", isOut, "roadId", road));
    }

    /** The org and role codes the user was linked to. */
    private String links(String account) {
        // selectOne expects at most one org link and one role link for the user, which holds for
        // the members created here.
        User u = userDao.getByAccount(account);
        OrgUser link = orgUserDao.selectOne(new QueryWrapper<OrgUser>().eq("USER_ID_", u.getId()));
        UserRole role = userRoleDao.selectOne(new QueryWrapper<UserRole>().eq("USER_ID_", u.getId()));
        // A member placed in the centre with role lxbz, for example, gives the centre id, a slash
        // and lxbz.
        return link.getOrgId() + "/" + roleDao.selectById(role.getRoleId()).getCode();
    }

    @Test
    void membersGetAccountsOrgsAndRoles() throws Exception {
        rolesAndPassword();
        orgs();
        // An out company of type 2 under the centre, with its own org id; members marked as out
        // are placed there.
        create("/bizBaseOutCompany/v1/", Map.of("name", "外协" + sfx, "type", "2", "orgId", "oc-" + sfx, "parentOrgId", center));
        String tel = sfx;

        // Type 1, post 1 and not out: the member is linked to the centre, which owns the road,
        // with role lxbz.
        assertTrue(ok(member(tel + "1", "1", "1", "0")));
        assertEquals(center + "/lxbz", links(tel + "1"));
        // Marked out with type 2: the member is placed in the type 2 out company's org with role
        // jyry.
        assertTrue(ok(member(tel + "2", "2", "1", "1")));
        assertEquals("oc-" + sfx + "/jyry", links(tel + "2"));
        // The $2 prefix marks a bcrypt hash, so the initial password is stored encoded.
        assertTrue(userDao.getByAccount(tel + "2").getPassword().startsWith("$2"), "encoded initial password");

        // an existing account is reused as it is
        User existing = new User();
        existing.setAccount(tel + "3");
        existing.setFullname("老用户");
        userDao.insert(existing);
        assertTrue(ok(member(tel + "3", "1", "2", "0")));
        // Post 2 maps to role xjry, and the existing user's fullname is left as it was.
        assertEquals(center + "/xjry", links(tel + "3"));
        assertEquals("老用户", userDao.getByAccount(tel + "3").getFullname());

        // Adding the first tel again is refused with the duplicate message.
        assertEquals("当前用户已存在，请勿重复添加", member(tel + "1", "1", "1", "0").get("message").asText());
        // An empty tel is refused with the incomplete-data message.
        assertEquals("成员信息不完整", member("", "1", "1", "0").get("message").asText());
        // no out company of type 1: refused before anything is written
        assertEquals("未找到相应队伍及组织", member(tel + "4", "1", "1", "1").get("message").asText());
        assertNull(userDao.getByAccount(tel + "4"));
    }

    @Test
    void memberQueriesAndDelete() throws Exception {
        rolesAndPassword();
        orgs();
        member(sfx + "1", "1", "1", "0");
        member(sfx + "2", "1", "2", "0");
        String userId = userDao.getByAccount(sfx + "1").getId();
        // Finds the member id from the user id; an unknown user gives an empty string value, not a
        // null.
        String id = get("/bizBaseTeamMember/v1/user/" + userId).get("value").asText();
        assertEquals("", get("/bizBaseTeamMember/v1/user/no" + sfx).get("value").asText());
        assertEquals(roadName, get("/bizBaseTeamMember/v1/" + id).get("roadName").asText());

        String team = "tm-" + sfx;
        create("/bizBaseTeam/v1/", Map.of("id", team, "name", "队", "type", "1", "roadId", road));
        // Binding the member to the team lets authByPage, filtered on the binding's team column,
        // find it.
        create("/bizBindMember/v1/", Map.of("teamId", team, "memberId", id));
        Map<String, Object> byTeam = Map.of("querys", List.of(Map.of("property", "bm.TEAM_ID_", "value", team)));
        JsonNode page = post("/bizBaseTeamMember/v1/authByPage", byTeam);
        assertEquals(1, page.get("total").asInt());
        assertEquals(id, page.get("rows").get(0).get("id").asText());
        assertEquals("队员" + sfx + "1", get("/bizBaseTeam/v1/getTeamData?id=" + team)
                .get("value").get("members").get(0).get("name").asText());

        // members on the roads of the user's orgs only
        assertEquals(2, post("/bizBaseTeamMember/v1/query", "{}").get("total").asInt());

        // After the delete, the member drops out of the team's binding page, and the user-scoped
        // count falls from 2 to 1.
        JsonNode del = delete("/bizBaseTeamMember/v1/?ids=" + id);
        assertTrue(ok(del), del.toString());
        assertEquals(0, post("/bizBaseTeamMember/v1/authByPage", byTeam).get("total").asInt());
        assertEquals(1, post("/bizBaseTeamMember/v1/query", "{}").get("total").asInt());
        // A repeated delete of the same id fails.
        assertFalse(ok(delete("/bizBaseTeamMember/v1/?ids=" + id)));
    }
}
