package com.talberel.retrofitlib.api

import com.talberel.base.business.BusinessException

/**
 * 封装请求结果
 * @property result T? 请求数据
 * @property exception BusinessException 异常信息
 * @constructor
 */
data class HttpResult<T> constructor(val result: T? = null, val exception: BusinessException = BusinessException())
