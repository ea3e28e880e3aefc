/*
 * Checks the /uc/org tree endpoints against the org and road fixture from PartTest, plus two teams
 * of different types with two members bound to one of them. The org tree, the road tree and the
 * two into variants are read and matched against those ids. The team tree filtered by type and the
 * member-count tree are checked the same way. A second test creates, queries and deletes one org
 * reflection row.
 */
package com.alrania.rescue.uc;

import com.alrania.rescue.base.PartTest;
import com.alrania.rescue.base.dao.BizBaseTeamMemberDao;
import com.alrania.rescue.base.model.BizBaseTeamMember;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.*;

/** The org trees of /uc/org/ over the user's org subtree, and the org reflections. */
class RescueOrgControllerTest extends PartTest {

    /**
     * Members are inserted through the DAO; only their binding to a team goes over HTTP.
     */
    @Autowired
    private BizBaseTeamMemberDao memberDao;

    @Test
    void orgTrees() throws Exception {
        // The expectations below use company, center, dept, road and roadName after orgs() has
        // run.
        orgs();
        // t1 has type 1 and t2 has type 2, both on the road, so teamTree?type=1 should list one
        // team and the unfiltered tree two.
        create("/bizBaseTeam/v1/", Map.of("id", "t1-" + sfx, "name", "巡查队", "type", "1", "roadId", road));
        create("/bizBaseTeam/v1/", Map.of("id", "t2-" + sfx, "name", "救援队", "type", "2", "roadId", road));
        // Both members are bound to t1, so countTeamTree expects memberNum 2 at the top and again
        // at its first child.
        for (int i = 0; i < 2; i++) {
            BizBaseTeamMember m = new BizBaseTeamMember();
            m.setName("队员" + i);
            // The binding needs the member's id, so each member is inserted before it is bound.
            memberDao.insert(m);
            create("/bizBindMember/v1/", Map.of("teamId", "t1-" + sfx, "memberId", m.getId()));
        }

        // the user's main org is the dept: its tree starts at the nearest grade 1-3 company
        JsonNode orgs = get("/uc/org/orgTree").get("value");
        Set<String> ids = new HashSet<>();
        orgs.forEach(o -> ids.add(o.get("id").asText()));
        // The ids are compared as a set, so the order in which the tree returns them does not
        // matter.
        assertEquals(Set.of(company, center, dept), ids);

        JsonNode roads = get("/uc/org/roadTree").get("value");
        assertEquals(1, roads.size(), roads.toString());
        assertEquals(center, roads.get(0).get("id").asText());
        assertEquals(road, roads.get(0).get("roadList").get(0).get("id").asText());

        // new road tree: root -> company -> the dept named after the road, turned into the road
        JsonNode root = get("/uc/org/into/roadTree").get("value");
        assertEquals(ROOT, root.get("id").asText());
        assertEquals(1, root.get("children").size(), root.toString());
        JsonNode roadNode = root.get("children").get(0).get("children").get(0);
        assertEquals(road, roadNode.get("id").asText());
        assertEquals("C" + road, roadNode.get("code").asText());
        assertEquals(ROOT + "." + company + "." + road, roadNode.get("path").asText());
        JsonNode orgRoot = get("/uc/org/into/orgTree").get("value");
        assertEquals(company, orgRoot.get("children").get(0).get("id").asText());

        JsonNode teams = get("/uc/org/teamTree?type=1").get("value");
        assertEquals("100101", teams.get("code").asText());
        assertEquals(1, teams.get("children").get(0).get("teamList").size());
        assertEquals(roadName, teams.get("children").get(0).get("teamList").get(0).get("roadName").asText());
        assertEquals(2, get("/uc/org/teamTree").get("value").get("children").get(0).get("teamList").size());

        JsonNode counts = get("/uc/org/countTeamTree").get("value");
        assertEquals(2, counts.get("memberNum").asInt(), counts.toString());
        assertEquals(2, counts.get("children").get(0).get("memberNum").asInt());
    }

    @Test
    void orgReflections() throws Exception {
        create("/bizOrgReflection/v1/", Map.of("id", "rf-" + sfx, "orgId", "o-" + sfx, "orgName", "某高速", "organizationId", "ext-" + sfx, "sn", 1));
        // querys holds property and value filters; here it selects by orgId.
        JsonNode page = post("/bizOrgReflection/v1/query", Map.of("querys", new Object[] {Map.of("property", "orgId", "value", "o-" + sfx)}));
        assertEquals(1, page.get("total").asInt());
        assertEquals("ext-" + sfx, page.get("rows").get(0).get("organizationId").asText());
        // The reflection is deleted by the id in the path, and a second query by orgId must then
        // find nothing.
        assertTrue(ok(delete("/bizOrgReflection/v1/rf-" + sfx)));
        assertEquals(0, post("/bizOrgReflection/v1/query", Map.of("querys", new Object[] {Map.of("property", "orgId", "value", "o-" + sfx)})).get("total").asInt());
    }
}
