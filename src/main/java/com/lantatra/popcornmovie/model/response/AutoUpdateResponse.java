/*
 * Maps the update-check reply: status code, error text and the update details in result.
 */
package com.lantatra.popcornmovie.model.response;

import com.lantatra.popcornmovie.model.entity.AutoUpdateEntity;

public class AutoUpdateResponse {
    //is_ok：0操作成功；1操作失败
    public int is_ok;
    //错误提示
    public String err_msg;

    public AutoUpdateEntity result;
}
