/*
 * Base class for the base-package controller tests: it builds per-instance data through the uc and
 * road DAOs and sends MockMvc requests as a fixed user, company and tenant. Every id comes from
 * one nanoTime suffix taken when the instance is created, so each test method gets its own org
 * subtree, road, user and tenant. orgs() must run before any request whose result depends on the
 * user's orgs or the road name, and rolesAndPassword() before team members are created. as()
 * attaches the identity headers to each request and parses the response into a JsonNode for ok()
 * and the assertions.
 */
package com.alrania.rescue.base;

import com.alrania.rescue.ApiTest;
import com.alrania.rescue.base.dao.BizBaseRoadDao;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.uc.dao.RescueOrgDao;
import com.alrania.rescue.uc.dao.RescueOrgUserDao;
import com.alrania.rescue.uc.dao.RescuePwdStrategyDao;
import com.alrania.rescue.uc.dao.RescueRoleDao;
import com.alrania.rescue.uc.dao.RescueUserDao;
import com.alrania.rescue.uc.model.Org;
import com.alrania.rescue.uc.model.OrgUser;
import com.alrania.rescue.uc.model.PwdStrategy;
import com.alrania.rescue.uc.model.Role;
import com.alrania.rescue.uc.model.User;
import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

/**
 * Base of the base/uc tests: its own org subtree under the group root (company grade 3 -> centre
 * grade 4 -> dept grade 5 named after the road), a road of the centre and a user whose main org is
 * the dept, written through the uc DAOs; requests go out as that user and company.
 */
public abstract class PartTest extends ApiTest {

    /** The fixed group root the org trees hang on (code 100101). */
    protected static final String ROOT = "1766017468444450816";

    /**
     * DAOs that write setup rows directly and that subclasses use to check what requests stored.
     */
    @Autowired protected RescueOrgDao orgDao;
    @Autowired protected RescueUserDao userDao;
    @Autowired protected RescueOrgUserDao orgUserDao;
    @Autowired protected RescueRoleDao roleDao;
    @Autowired protected RescuePwdStrategyDao pwdDao;
    @Autowired protected BizBaseRoadDao roadDao;

    /**
     * Taken once per instance; since JUnit makes a new instance per test method by default, every
     * id below is fresh for each test.
     */
    protected final String sfx = String.valueOf(System.nanoTime());
    protected final String company = "co-" + sfx;
    protected final String center = "ce-" + sfx;
    protected final String dept = "de-" + sfx;
    protected final String road = "rd-" + sfx;
    protected final String roadName = "路段" + sfx;
    protected final String user = "us-" + sfx;
    /** One per test (the dictionary cache is per tenant). */
    protected final String tenant = "tn-" + sfx;

    /** Creates the org subtree, the road (length 12.5) of the centre and the user. */
    protected void orgs() {
        // The root has a fixed id and is shared by all tests, so it is inserted only when absent.
        if (orgDao.selectById(ROOT) == null) {
            org(ROOT, "集团", "100101", "1", "ogn", "0");
        }
        // Company, centre and dept are chained by parent id, so each path extends the previous
        // one; the dept is named after the road.
        org(company, "公司" + sfx, "co" + sfx, "3", "ogn", ROOT);
        org(center, "中心" + sfx, "ce" + sfx, "4", "ogn", company);
        org(dept, roadName, "de" + sfx, "5", "dept", center);
        // companyIds is g followed by the root, centre and dept ids, joined by dots; the road tree
        // test finds the centre's roads through this path.
        road(road, roadName, 12.5, "g." + ROOT + "." + center + "." + dept);
        User u = new User();
        u.setId(user);
        u.setAccount(user);
        u.setFullname("测试员");
        // The user's id and account are the same value, which as() sends in both identity headers.
        userDao.insert(u);
        OrgUser link = new OrgUser();
        link.setOrgId(dept);
        link.setUserId(user);
        // isMaster 1 makes the dept the user's main org.
        link.setIsMaster(1);
        orgUserDao.insert(link);
    }

    protected void org(String id, String name, String code, String grade, String kind, String parentId) {
        Org org = new Org();
        org.setId(id);
        org.setName(name);
        org.setCode(code);
        org.setGrade(grade);
        org.setOrgKind(kind);
        org.setParentId(parentId);
        // The path is the parent's path plus this id, so the parent must already exist; the root's
        // path is its own id. The centre, for example, gets ROOT.company.centre.
        org.setPath(ROOT.equals(id) ? id : orgDao.selectById(parentId).getPath() + "." + id);
        orgDao.insert(org);
    }

    /** A road of the centre. */
    protected void road(String id, String name, double length, String companyIds) {
        BizBaseRoad r = new BizBaseRoad();
        r.setId(id);
        // The road code is C plus the id, the same form the patrol test sends as roadCode.
        r.setCode("C" + id);
        r.setName(name);
        r.setLength(length);
        r.setCompanyIds(companyIds);
        // Every road written here belongs to the centre, whatever companyIds holds.
        r.setOrgId(center);
        roadDao.insert(r);
    }

    /** The roles team members get (lxbz, xjry, jyry) and the default password strategy. */
    protected void rolesAndPassword() {
        for (String code : new String[] {"lxbz", "xjry", "jyry"}) {
            // Roles and the strategy are shared across tests, so each is inserted only when the
            // lookup finds none.
            if (roleDao.getByCode(code) == null) {
                Role role = new Role();
                role.setCode(code);
                role.setName(code);
                roleDao.insert(role);
            }
        }
        if (pwdDao.getDefault() == null) {
            PwdStrategy strategy = new PwdStrategy();
            strategy.setName("默认");
            strategy.setInitPwd("Init@123");
            // Marked as default so the getDefault() lookup finds it on later calls and no second
            // one is inserted.
            strategy.setIsDefault(1);
            pwdDao.insert(strategy);
        }
    }

    protected static boolean ok(JsonNode res) {
        // path() gives a missing node instead of null when state is absent, and that node reads as
        // false, so a response without state counts as not ok.
        return res.path("state").asBoolean();
    }

    protected JsonNode get(String url) throws Exception {
        return as(HttpMethod.GET, url, null);
    }

    protected JsonNode post(String url, Object body) throws Exception {
        return as(HttpMethod.POST, url, body);
    }

    protected JsonNode put(String url, Object body) throws Exception {
        return as(HttpMethod.PUT, url, body);
    }

    protected JsonNode delete(String url) throws Exception {
        return as(HttpMethod.DELETE, url, null);
    }

    /**
     * Every request carries the user id and account, the company as both org and dept, and the
     * per-test tenant.
     */
    protected JsonNode as(HttpMethod method, String url, Object body) throws Exception {
        MockHttpServletRequestBuilder req = request(method, url)
                .header("X-User-Id", user).header("X-User-Name", "tester").header("X-User-Account", user)
                .header("X-Org-Id", company).header("X-Dept-Id", company).header("X-Tenant-Id", tenant);
        if (body != null) {
            // A String body is sent unchanged, so callers can pass raw JSON such as {}; any other
            // body is serialized by the mapper.
            req.contentType(MediaType.APPLICATION_JSON)
                    .content(body instanceof String ? (String) body : mapper.writeValueAsString(body));
        }
        String text = mvc.perform(req).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // An empty response body becomes a JSON null node, so callers can test isNull() instead of
        // failing on the parse.
        return text.isEmpty() ? mapper.nullNode() : mapper.readTree(text);
    }

    /**
     * Posts to the base path and fails the test, showing the response, unless state is true.
     */
    protected void create(String base, Map<String, ?> body) throws Exception {
        JsonNode res = post(base, body);
        assertTrue(ok(res), res.toString());
    }
}
