/*
 * Accepts rescue data pushed from outside: an updated rescue order, a rescue node step and a node
 * file, each answered with an ApiResponse wrapping the same type.
 */
package com.alrania.rescue.external.manager;

import com.alrania.rescue.external.model.ApiResponse;
import com.alrania.rescue.external.model.RescueNode;
import com.alrania.rescue.external.model.RescueNodeFile;
import com.alrania.rescue.external.model.RescueOrder;

public interface ReceiveRescueManager {

    ApiResponse<RescueOrder> updateRescue(RescueOrder rescueOrder);

    ApiResponse<RescueNode> addDoRescue(RescueNode rescueNode);

    ApiResponse<RescueNodeFile> addFile(RescueNodeFile rescueNodeFile);

}
