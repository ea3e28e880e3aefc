package com.alrania.rescue.accessory.dao;

import com.alrania.rescue.accessory.model.Accessory;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
*<pre>
* 描述：通用附件 Dao接口
* </pre>
*/
public interface AccessoryDao extends BaseMapper<Accessory> {

}
