/*
 * Receives rescue data pushed by an external system and maps it onto local rescue records. Each of
 * the three entry points builds a BizDataReceive log entry holding the raw payload as JSON and
 * does its work inside try. The entry is persisted in finally, so every non-empty request leaves a
 * record with status 1 on success or 2 on failure. updateRescue creates or updates the order and
 * replaces its car, dispatch and cost rows; addDoRescue appends a process-node record to an
 * existing order; addFile decodes a base64 attachment, uploads it and links it to a node record.
 * Calls must arrive in that order, because the later two throw when their parent row is missing.
 */
package com.alrania.rescue.external.manager.impl;

import com.alibaba.fastjson.JSONObject;
import com.alrania.base.exception.BaseException;
import com.alrania.base.util.JsonUtil;
import com.alrania.base.util.StringUtil;
import com.alrania.file.config.UploadResult;
import com.alrania.file.model.DefaultFile;
import com.alrania.file.persistence.manager.FileManager;
import com.alrania.rescue.base.manager.BizBaseRoadManager;
import com.alrania.rescue.base.manager.BizBaseTeamManager;
import com.alrania.rescue.base.model.BizBaseRoad;
import com.alrania.rescue.base.model.BizBaseTeam;
import com.alrania.rescue.event.manager.BizRescueCarManager;
import com.alrania.rescue.event.manager.BizRescueCostManager;
import com.alrania.rescue.event.manager.BizRescueDispatchManager;
import com.alrania.rescue.event.manager.BizRescueHandleManager;
import com.alrania.rescue.event.manager.BizRescueInfoManager;
import com.alrania.rescue.event.model.BizRescueCar;
import com.alrania.rescue.event.model.BizRescueCost;
import com.alrania.rescue.event.model.BizRescueDispatch;
import com.alrania.rescue.event.model.BizRescueHandle;
import com.alrania.rescue.event.model.BizRescueInfo;
import com.alrania.rescue.external.enums.CaseCarTypeEnum;
import com.alrania.rescue.external.enums.DirectionEnum;
import com.alrania.rescue.external.enums.LaneOccupationEnum;
import com.alrania.rescue.external.enums.LocationSourceEnum;
import com.alrania.rescue.external.enums.OrderStatusEnum;
import com.alrania.rescue.external.enums.RescueNodeEnum;
import com.alrania.rescue.external.manager.BizDataReceiveManager;
import com.alrania.rescue.external.manager.ReceiveRescueManager;
import com.alrania.rescue.external.model.ApiResponse;
import com.alrania.rescue.external.model.BizDataReceive;
import com.alrania.rescue.external.model.RescueNode;
import com.alrania.rescue.external.model.RescueNodeFile;
import com.alrania.rescue.external.model.RescueOrder;
import com.alrania.rescue.external.utils.ConvertUtils;
import com.alrania.sysConfig.persistence.manager.SysIdentityManager;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItem;
import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

@Service
public class ReceiveRescueManagerImpl implements ReceiveRescueManager {

    private static final Logger log = LoggerFactory.getLogger(ReceiveRescueManagerImpl.class);
    @Resource
    private BizRescueInfoManager bizRescueInfoManager;

    @Resource
    private BizRescueCarManager bizRescueCarManager;
    @Resource
    private BizRescueDispatchManager bizRescueDispatchManager;
    @Resource
    private BizRescueCostManager bizRescueCostManager;
    @Resource
    private BizRescueHandleManager bizRescueHandleManager;
    @Resource
    private FileManager fileManager;

    @Resource
    private BizDataReceiveManager bizDataReceiveManager;

    @Resource
    private SysIdentityManager sysIdentityManager;

    @Resource
    private BizBaseRoadManager bizBaseRoadManager;
    @Resource
    private BizBaseTeamManager bizBaseTeamManager;

    /**
     * Used as a substring match against a road's company id list, so only roads tied to this
     * organisation can be assigned to a new order.
     */
    private static final String CQ_ORG_ID = "1766017472697475072";

    @Override
    public ApiResponse<RescueOrder> updateRescue(RescueOrder rescueOrder) {
        // A null payload returns 500 before any receive entry exists, so such calls leave no log
        // record.
        if (ObjectUtils.isEmpty(rescueOrder)) {
            return new ApiResponse<>(HttpStatus.INTERNAL_SERVER_ERROR, "数据异常！", rescueOrder);
        }

        BizDataReceive receive = new BizDataReceive();
        receive.setContent(JSONObject.toJSONString(rescueOrder));
        receive.setSourceSystem("阳光救援");
        receive.setBusinessType("救援工单信息同步接口");
        receive.setReceiveTime(LocalDateTime.now());
        try {
            // The local primary key is the external orderId, so repeated pushes of the same order
            // update one row instead of inserting new ones.
            BizRescueInfo info = bizRescueInfoManager.getById(rescueOrder.getOrderId());
            if (Objects.isNull(info)) {
                info = new BizRescueInfo();
                info.setId(rescueOrder.getOrderId());
                info.setOrderId(rescueOrder.getOrderId());
                // Only a new order draws a rescue number, road and team; for an existing order
                // these fields keep their stored values and only the fields below are overwritten.
                String callNo = sysIdentityManager.nextId("jydjh");
                info.setRescueNo(callNo);

                //设置所属路段
                LambdaQueryWrapper<BizBaseRoad> opeRw = new LambdaQueryWrapper<>();
                opeRw.eq(BizBaseRoad::getCode, rescueOrder.getSectionCode());
                // The road must match the section code exactly and list this organisation's id
                // among its companies.
                opeRw.like(BizBaseRoad::getCompanyIds, CQ_ORG_ID);
                List<BizBaseRoad> list = bizBaseRoadManager.list(opeRw);
                // An unknown section code stops the sync without saving anything, yet the caller
                // still gets 200; the failure is visible only through status 2 on the receive
                // entry, which finally still writes.
                if (CollectionUtils.isEmpty(list)) {
                    receive.setProcessStatus(2);
                    receive.setErrorMessage("工单转换失败，路段编码无法匹配，SectionCode：" + rescueOrder.getSectionCode());
                    return new ApiResponse<>(HttpStatus.OK, "操作成功！", rescueOrder);
                } else {
                    // When several roads match, the first one returned is used.
                    BizBaseRoad road = list.get(0);
                    info.setRoadId(road.getId());
                    info.setRoadName(road.getName());
                    info.setRoadCode(road.getCode());
                }

                //设置所属队伍
                LambdaQueryWrapper<BizBaseTeam> opeTR = new LambdaQueryWrapper<>();
                // The team is matched by exact name; with no match teamId stays unset while
                // teamName is still copied, so later node records inherit a name without an id.
                opeTR.eq(BizBaseTeam::getName, rescueOrder.getTeamName());
                List<BizBaseTeam> teamList = bizBaseTeamManager.list(opeTR);
                if (CollectionUtils.isNotEmpty(teamList)) {
                    info.setTeamId(teamList.get(0).getId());
                }
                info.setTeamName(rescueOrder.getTeamName());
            }


            // External case type 1 maps to local 2 and 2 to 1; any other number leaves rescueType
            // as it was. Non-numeric text makes Integer.valueOf throw, which the catch below turns
            // into a 500.
            if (StringUtil.isNotEmpty(rescueOrder.getOrderCaseType())){
                Integer type = Integer.valueOf(rescueOrder.getOrderCaseType());
                if (type == 1) {
                    info.setRescueType(2);
                } else if (type == 2) {
                    info.setRescueType(1);
                }
            }

            info.setCarCode(rescueOrder.getCaseCarNum());

            // 案发车型
            Map<Integer, Integer> carTypeMap = CaseCarTypeEnum.getCarClassAndTypeByCode(rescueOrder.getCaseCarType());
            // The map is read as a single pair: the first entry's key becomes the car class and
            // its value the car type. A null or empty map leaves both fields unchanged.
            if (carTypeMap != null && !carTypeMap.isEmpty()) {
                Map.Entry<Integer, Integer> entry = carTypeMap.entrySet().iterator().next();
                info.setCarClass(entry.getKey());
                info.setCarType(entry.getValue());
            }

            // longValue drops the fraction before the double conversion, so a weight of 12.7 is
            // stored as 12.0.
            info.setCarWeight(Objects.nonNull(rescueOrder.getCaeCarWeight()) ? Double.valueOf(rescueOrder.getCaeCarWeight().longValue()) : null);
            info.setRescueTel(rescueOrder.getCaseTel());
            info.setRescueTime(ConvertUtils.convertToLocalDateTime(rescueOrder.getCaseHappenTime()));
            info.setCarUserTel(rescueOrder.getCaseTel());
            info.setLat(Objects.nonNull(rescueOrder.getCaseLat()) ? String.valueOf(rescueOrder.getCaseLat()) : null);
            info.setLng(Objects.nonNull(rescueOrder.getCaseLng()) ? String.valueOf(rescueOrder.getCaseLng()) : null);
            // 定位来源
            info.setRescueSrc(LocationSourceEnum.getTypeByCode(rescueOrder.getCaseSource()));
            // The stake text is cut down to its K…M segment; see getPegVal.
            info.setPegVal(getPegVal(rescueOrder.getStake()));
            // 方向
            info.setDirection(DirectionEnum.getXcCodeByCode(rescueOrder.getDirection()));
            // 车道占用情况
            info.setOccupy(LaneOccupationEnum.getXcCodeByCode(rescueOrder.getJeeves()));
            // 车重
            info.setCarWeight(Objects.nonNull(rescueOrder.getCaeCarWeight()) ? Double.valueOf(rescueOrder.getCaeCarWeight().longValue()) : null);
            // 救援状态
            info.setRescueStatus(OrderStatusEnum.getXcCodeByCode(rescueOrder.getOrderStatus()));

            // The order row must be stored before the child rows below, which all reference
            // info.getId().
            bizRescueInfoManager.saveOrUpdate(info);

            // Child rows are replaced, not merged: all existing cars of the order are deleted and
            // one new row is inserted. If the payload has no car number, existing cars are left
            // untouched.
            if (StringUtil.isNotEmpty(rescueOrder.getMissionCarNum())) {
                LambdaQueryWrapper<BizRescueCar> opRw = new LambdaQueryWrapper<>();
                opRw.eq(BizRescueCar::getRescueId, info.getId());
                bizRescueCarManager.remove(opRw);

                BizRescueCar car = new BizRescueCar();
                car.setRescueId(info.getId());
                car.setDispatchCarCode(rescueOrder.getMissionCarNum());
                car.setDispatchCarType(Objects.nonNull(rescueOrder.getMissionCarType()) ? String.valueOf(rescueOrder.getMissionCarType()) : null);
                car.setDispatchTime(ConvertUtils.convertToLocalDateTime(rescueOrder.getMissionBeginTime()));
                // When no mission start time is given, the dispatch time falls back to the case
                // time.
                if (Objects.isNull(car.getDispatchTime())) {
                    car.setDispatchTime(ConvertUtils.convertToLocalDateTime(rescueOrder.getCaseHappenTime()));
                }
                bizRescueCarManager.save(car);
            }

            if (StringUtil.isNotEmpty(rescueOrder.getMissionPeopleName())) {
                LambdaQueryWrapper<BizRescueDispatch> opRw = new LambdaQueryWrapper<>();
                opRw.eq(BizRescueDispatch::getRescueId, info.getId());
                bizRescueDispatchManager.remove(opRw);

                BizRescueDispatch dispatch = new BizRescueDispatch();
                dispatch.setRescueId(info.getId());
                // The payload has no user id, so the person's name fills both the id and the name
                // columns.
                dispatch.setDispatchUserId(rescueOrder.getMissionPeopleName());
                dispatch.setDispatchUserName(rescueOrder.getMissionPeopleName());
                dispatch.setDispatchUserTel(rescueOrder.getMissionPeopleTel());
                dispatch.setDispatchTime(ConvertUtils.convertToLocalDateTime(rescueOrder.getMissionBeginTime()));
                bizRescueDispatchManager.save(dispatch);
            }

            // Costs are replaced only when a pay amount is present; otherwise stored cost rows
            // stay as they are.
            if (StringUtil.isNotEmpty(rescueOrder.getPayMoney())) {
                LambdaQueryWrapper<BizRescueCost> opRw = new LambdaQueryWrapper<>();
                opRw.eq(BizRescueCost::getRescueId, info.getId());
                bizRescueCostManager.remove(opRw);

                BizRescueCost cost = new BizRescueCost();
                cost.setRescueId(info.getId());
                // Cost type "2" marks an order whose status equals the EMPTY code; every other
                // status gives "1".
                cost.setCostType(OrderStatusEnum.EMPTY.getCode().equals(rescueOrder.getOrderStatus()) ? "2" : "1");
                // Mileages are truncated to whole units, e.g. 35.8 becomes 35, and a missing value
                // becomes 0.
                cost.setTrailingMileage(Objects.nonNull(rescueOrder.getMileage()) ? rescueOrder.getMileage().longValue() : 0.00);
                cost.setTotalMileage(Objects.nonNull(rescueOrder.getStartMileage()) ? rescueOrder.getStartMileage().longValue() : 0.00);
                cost.setNightHomeWork(0);
                cost.setDangerousGoods(0);
                cost.setTunnelWork(0);
                cost.setTrafficAccident(0);
                // Amounts arrive as text; a non-numeric value throws, which the catch turns into a
                // 500 with nothing committed for this cost.
                cost.setShouldMoney(Objects.nonNull(rescueOrder.getPayMoney()) ? Double.valueOf(rescueOrder.getPayMoney()) : null);
                cost.setActualMoney(Objects.nonNull(rescueOrder.getPayRealMoney()) ? Double.valueOf(rescueOrder.getPayRealMoney()) : null);
                // The pay time instant is read in the server's default time zone.
                cost.setCostTime(Objects.nonNull(rescueOrder.getPayTime()) ? LocalDateTime.ofInstant(rescueOrder.getPayTime().toInstant(), ZoneId.systemDefault()) : null);
                cost.setCarType(info.getCarType());
                bizRescueCostManager.save(cost);
            }

            // Reached only when every step above completed without throwing.
            receive.setProcessStatus(1);
        } catch (Exception e) {
            // Any failure, including a missing required value, is logged with its message only and
            // answered with 500 carrying the original payload.
            receive.setProcessStatus(2);
            receive.setErrorMessage(e.getMessage());
            log.error("接收阳光救援工单信息同步处理失败！错误：{}", e.getMessage());
            return new ApiResponse<>(HttpStatus.INTERNAL_SERVER_ERROR, "内部服务器错误！", rescueOrder);
        } finally {
            // Runs on every path after the null check, including the early return for an unknown
            // road, so a receive entry exists for each handled request.
            bizDataReceiveManager.saveOrUpdate(receive);
        }
        return new ApiResponse<>(HttpStatus.OK, "操作成功！", rescueOrder);
    }

    @Override
    public ApiResponse<RescueNode> addDoRescue(RescueNode rescueNode) {
        // Same guard as updateRescue: a null node is rejected before any log entry is written.
        if (ObjectUtils.isEmpty(rescueNode)) {
            return new ApiResponse<>(HttpStatus.INTERNAL_SERVER_ERROR, "数据异常！", rescueNode);
        }

        BizDataReceive receive = new BizDataReceive();
        receive.setContent(JSONObject.toJSONString(rescueNode));
        receive.setSourceSystem("阳光救援");
        receive.setBusinessType("救援过程信息同步");
        receive.setReceiveTime(LocalDateTime.now());

        try {
            String orderId = rescueNode.getOrderId();
            // The order is found through its orderId column, which matches the id set by
            // updateRescue, so an order must be synced before its nodes.
            LambdaQueryWrapper<BizRescueInfo> idRW = new LambdaQueryWrapper<>();
            idRW.eq(BizRescueInfo::getOrderId, orderId);
            BizRescueInfo info = bizRescueInfoManager.getOne(idRW);
            // A node for an unknown order fails with status 2 and a 500 response.
            if (Objects.isNull(info)) {
                throw new BaseException("参数错误，根据救援工单ID无法获取救援单信息！");
            }
            BizRescueHandle record = new BizRescueHandle();
            record.setNodeId(rescueNode.getId());
            record.setRescueId(info.getId());
            // The external process name is translated to the local node code.
            record.setRescueNode(RescueNodeEnum.getXcCodeByName(rescueNode.getProcessName()));
            // Only a user name is supplied, so it fills both the user id and the user name.
            record.setHandleUserId(rescueNode.getProcessUser());
            record.setHandleUserName(rescueNode.getProcessUser());
            // Team data is copied from the order, so a team missing there is missing here too.
            record.setHandleTeamId(info.getTeamId());
            record.setHandleTeamName(info.getTeamName());
            record.setHandleTime(ConvertUtils.convertToLocalDateTime(rescueNode.getProcessTime()));
            record.setHandleInfo(rescueNode.getProcessContent());
            record.setHandleLat(Objects.nonNull(rescueNode.getLat()) ? String.valueOf(rescueNode.getLat()) : null);
            record.setHandleLng(Objects.nonNull(rescueNode.getLng()) ? String.valueOf(rescueNode.getLng()) : null);
            // Each call inserts a new row; nothing checks nodeId, so the same node pushed twice
            // gives two rows.
            bizRescueHandleManager.save(record);
            receive.setProcessStatus(1);
        } catch (Exception e) {
            receive.setProcessStatus(2);
            receive.setErrorMessage(e.getMessage());
            log.error("接收阳光救援节点处理失败！错误：{}", e.getMessage());
            return new ApiResponse<>(HttpStatus.INTERNAL_SERVER_ERROR, "内部服务器错误！", rescueNode);
        } finally {
            bizDataReceiveManager.saveOrUpdate(receive);
        }
        return new ApiResponse<>(HttpStatus.OK, "操作成功！", rescueNode);
    }

    @Override
    public ApiResponse<RescueNodeFile> addFile(RescueNodeFile rescueNodeFile) {
        if (ObjectUtils.isEmpty(rescueNodeFile)) {
            return new ApiResponse<>(HttpStatus.INTERNAL_SERVER_ERROR, "数据异常！", rescueNodeFile);
        }
        BizDataReceive receive = new BizDataReceive();
        receive.setContent(JSONObject.toJSONString(rescueNodeFile));
        receive.setSourceSystem("阳光救援");
        receive.setBusinessType("救援图片信息");
        receive.setReceiveTime(LocalDateTime.now());
        try {
            LambdaQueryWrapper<BizRescueHandle> rw = new LambdaQueryWrapper<>();
            // The numeric process id is turned into text and mapped to the local node code used by
            // addDoRescue records.
            String code = RescueNodeEnum.getXcCodeByCode(String.valueOf(rescueNodeFile.getProcessId()));
            rw.eq(BizRescueHandle::getRescueNode, code);
            // The handle's rescueId is compared with the orderId from the payload.
            rw.eq(BizRescueHandle::getRescueId, rescueNodeFile.getOrderId());

            BizRescueHandle record = bizRescueHandleManager.getOne(rw);
            // With no matching node record the file is not uploaded, and the request fails with
            // status 2 and a 500.
            if (Objects.isNull(record)) {
                throw new BaseException("参数错误，根据救援工单ID无法获取救援单信息！");
            }

            List<MultipartFile> files = new ArrayList<>();
            // Any data-URL prefix is stripped and the bytes are wrapped as an upload file.
            MultipartFile multipartFile = base64ToMultipart(rescueNodeFile.getFileData(), rescueNodeFile.getFileName());
            files.add(multipartFile);
            JSONObject paramObj = new JSONObject();
            // Only the storage type is set; other DefaultFile fields come from JSON defaults.
            paramObj.put("storeType", "minio");

            DefaultFile defaultFile = JsonUtil.toBean(paramObj.toString(), DefaultFile.class);
            UploadResult uploadResult = fileManager.uploadFile(defaultFile, files, null, null, null);

            // Links the uploaded file to the node record so it can be found by the node's id.
            fileManager.updateFileBizIdByIds(Collections.singletonList(uploadResult.getFileId()), record.getId());
            receive.setProcessStatus(1);
        } catch (Exception e) {
            receive.setProcessStatus(2);
            receive.setErrorMessage(e.getMessage());
            log.error("接收阳光救援节点文件处理失败！错误：{}", e.getMessage());
            return new ApiResponse<>(HttpStatus.INTERNAL_SERVER_ERROR, "内部服务器错误！", rescueNodeFile);
        } finally {
            bizDataReceiveManager.saveOrUpdate(receive);
        }
        return new ApiResponse<>(HttpStatus.OK, "操作成功！", rescueNodeFile);
    }

    /**
     * base64转MultipartFile
     *
     * @param base64   base64字符串，可带data前缀
     * @param fileName 文件名
     * @return 转换失败时返回null
     */
    public static MultipartFile base64ToMultipart(String base64, String fileName) {
        // A data-URL such as "data:image/png;base64,AAAA" splits into two parts and only the part
        // after the comma is decoded; a string without a comma is decoded whole. Splitting and
        // decoding run before the try, so a null argument or bad base64 throws to the caller
        // instead of returning null.
        String[] baseStrs = base64.split(",");
        String pureBase64 = (baseStrs.length == 2) ? baseStrs[1] : base64;
        byte[] decoded = Base64.getDecoder().decode(pureBase64);
        File tempFile = null;
        try {
            // The file name is used as the temp file's suffix, which keeps its extension.
            tempFile = File.createTempFile("upload_", fileName);
            try (FileOutputStream fos = new FileOutputStream(tempFile)) {
                fos.write(decoded);
            }
            // The size threshold equals the data length, so the bytes copied below stay in the
            // item's memory buffer rather than going to a second disk file; this lets the temp
            // file be deleted in finally.
            FileItem fileItem = new DiskFileItem(
                    "file",
                    MediaType.APPLICATION_OCTET_STREAM_VALUE,
                    false,
                    fileName,
                    decoded.length,
                    tempFile.getParentFile()
            );
            try (InputStream input = Files.newInputStream(tempFile.toPath());
                 OutputStream os = fileItem.getOutputStream()) {
                // Copies the temp file into the item in 8192-byte chunks until read returns -1.
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = input.read(buffer)) != -1) {
                    os.write(buffer, 0, bytesRead);
                }
            }
            return new CommonsMultipartFile(fileItem);
        } catch (Exception e) {
            log.error("Base64转Multipart失败", e);
            return null;
        } finally {
            // The temp file is removed on success and on failure; the returned item no longer
            // depends on it.
            if (tempFile != null) {
                tempFile.delete();
            }
        }
    }

    /**
     * Extracts the segment from the first "K" up to, not including, the first "M" after it, e.g.
     * "G50 K12+300M" gives "K12+300". With no "M" the rest of the string is kept, with no "K" the
     * result is empty, and a null stake gives null.
     */
    public static String getPegVal(String stake) {
        if (stake == null) return null;

        int kIndex = stake.indexOf("K");
        if (kIndex == -1) {
            return ""; // 不包含K，返回空字符串
        }

        String result = stake.substring(kIndex);

        int mIndex = result.indexOf("M");
        if (mIndex != -1) {
            result = result.substring(0, mIndex);
        }

        return result;
    }

}
