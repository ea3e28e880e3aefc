// Stand-in for the framework's BaseController: the CRUD endpoints every model controller inherits.
package com.alrania.base.controller;

import com.alrania.base.manager.BaseManager;
import com.alrania.base.model.CommonResult;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.valid.AddGroup;
import com.alrania.base.valid.UpdateGroup;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Endpoints under the subclass's mapping: POST "/" create, PUT "/" update, GET "/{id}" read,
 * DELETE "/{id}" and DELETE "/?ids=a,b" delete, POST "/query" page query. A subclass overriding one of these methods
 * keeps the mapping unless it declares its own.
 */
public abstract class BaseController<M extends BaseManager<T>, T> {

    @Autowired
    protected M baseService;

    @PostMapping("/")
    @ApiOperation("添加实体的接口")
    public CommonResult<String> create(@ApiParam(name = "model", value = "实体信息") @Validated(AddGroup.class) @RequestBody T t) {
        baseService.create(t);
        return new CommonResult<>(true, "添加成功");
    }

    @PutMapping("/")
    @ApiOperation("更新实体")
    public CommonResult<String> updateById(@ApiParam(name = "model", value = "实体信息") @Validated(UpdateGroup.class) @RequestBody T t) {
        baseService.update(t);
        return new CommonResult<>(true, "更新实体成功");
    }

    /** The entity, or an empty body when there is no row with this id. */
    @GetMapping("/{id}")
    @ApiOperation("根据id查询实体")
    public T getById(@ApiParam(name = "id", value = "实体id") @PathVariable("id") String id) {
        return baseService.get(id);
    }

    /**
     * Deletes through BaseManager.remove, so a manager that overrides remove (e.g. to delete detail
     * rows too) is used. Gives way to a subclass handler on the same path (BaseControllerMappingConfig).
     */
    @DeleteMapping("/{id}")
    @ApiOperation("根据id删除实体")
    public CommonResult<String> deleteById(@ApiParam(name = "id", value = "实体id") @PathVariable("id") String id) {
        baseService.remove(id);
        return new CommonResult<>(true, "删除成功");
    }

    /**
     * ids as repeated parameters or one comma-separated value. Deletes through
     * BaseManager.removeByIds(String...), so a manager's override of it is used.
     */
    @DeleteMapping("/")
    @ApiOperation("根据id集合批量删除")
    public CommonResult<String> deleteByIds(@ApiParam(name = "ids", value = "实体集合") @RequestParam("ids") String... ids) {
        baseService.removeByIds(ids);
        return new CommonResult<>(true, "删除成功");
    }

    @PostMapping("/query")
    @ApiOperation("分页查询")
    public PageList<T> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<T> queryFilter) {
        return baseService.query(queryFilter);
    }
}
