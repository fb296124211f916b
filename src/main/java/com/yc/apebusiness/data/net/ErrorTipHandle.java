/*
 * Turns a numeric error code into a fixed Chinese message and shows it as a toast, so callers pass
 * only a Context and the code. Codes 400 to 500 carry HTTP-status meanings, 1000 to 1052 are the
 * server's own codes, and anything else falls to a generic message.
 */
package com.yc.apebusiness.data.net;

import android.content.Context;

import com.yc.apebusiness.utils.ToastUtil;

/**
 * @describe 错误信息提示，自带只提示错误信息
 */
public class ErrorTipHandle {
    /**
     * Private constructor, so the class is used only through its static method.
     */
    private ErrorTipHandle() {
    }

    /**
     * Picks the message with one switch and shows it; the code is neither returned nor logged, so
     * a caller that must branch on it has to do so itself.
     */
    public static void errorTip(Context context, int error) {
        String errorMsg;
        // Each case assigns errorMsg and then breaks, so exactly one message is chosen; the
        // default branch ensures the local is definitely assigned before the toast, as the
        // compiler requires.
        switch (error) {
            case 400:
                errorMsg = "请求的地址不存在或者包含不支持的参数";
                break;
            case 401:
                errorMsg = "未授权";
                break;
            case 403:
                errorMsg = "被禁止访问";
                break;
            case 404:
                errorMsg = "请求的路径资源不存在";
                break;
            case 405:
                errorMsg = "请求方法不允许";
                break;
            case 410:
                errorMsg = "资源已删除";
                break;
            case 500:
                errorMsg = "系统内部错误";
                break;
            // The same number can mean different things here and in ExceptionHandle.ERROR: 1001 is
            // a parse error there but "resource not found" here.
            case 1000:
                errorMsg = "需要权限";
                break;
            case 1001:
                errorMsg = "资源不存在";
                break;
            case 1002:
                errorMsg = "参数不全";
                break;
            case 1003:
                errorMsg = "上传的图片太大";
                break;
            case 1004:
                errorMsg = "输入有违禁词";
                break;
            case 1005:
                errorMsg = "输入为空，或者输入字数不够";
                break;
            case 1006:
                errorMsg = "相关的对象不存在";
                break;
            case 1007:
                errorMsg = "需要验证码，验证码有误";
                break;
            case 1008:
                errorMsg = "不支持的图片格式";
                break;
            case 1009:
                errorMsg = "照片格式有误";
                break;
            case 1010:
                errorMsg = "访问私有图片ck验证错误";
                break;
            case 1011:
                errorMsg = "访问私有图片ck过期";
                break;
            case 1012:
                errorMsg = "题目为空";
                break;
            case 1013:
                errorMsg = "描述为空";
                break;
            // Codes such as 1014, 1018, 1023 and 1048 carry success messages, and they are shown
            // through the same toast as the failures.
            case 1014:
                errorMsg = "验证成功";
                break;
            case 1015:
                errorMsg = "验证失败";
                break;
            case 1016:
                errorMsg = "新增失败";
                break;
            case 1017:
                errorMsg = "修改失败";
                break;
            case 1018:
                errorMsg = "发送验证码成功";
                break;
            case 1019:
                errorMsg = "发送验证码失败";
                break;
            case 1020:
                errorMsg = "已加入购物车";
                break;
            case 1021:
                errorMsg = "未加入购物车";
                break;
            case 1022:
                errorMsg = "参数验证失败";
                break;
            case 1023:
                errorMsg = "支付交易成功";
                break;
            case 1024:
                errorMsg = "支付交易失败";
                break;
            case 1025:
                errorMsg = "对象已存在";
                break;
            case 1026:
                errorMsg = "用户名已存在";
                break;
            case 1027:
                errorMsg = "账户已被冻结";
                break;
            case 1028:
                errorMsg = "用户名或密码错误";
                break;
            case 1029:
                errorMsg = "手机号已存在";
                break;
            case 1030:
                errorMsg = "管理员无法加入作者";
                break;
            case 1031:
                errorMsg = "钱包状态冻结";
                break;
            // The withdrawal limits live only in the message text: 0.3 to 5000 yuan for 1032, and
            // at most 5000 yuan for 1034.
            case 1032:
                errorMsg = "提现金额至少0.3元，不超过5000元";
                break;
            case 1033:
                errorMsg = "今日提现次数不得超过10次";
                break;
            case 1034:
                errorMsg = "提现金额不超过5000元";
                break;
            case 1035:
                errorMsg = "人员库ID已经存在";
                break;
            case 1036:
                errorMsg = "人员库名称已经存在";
                break;
            case 1037:
                errorMsg = "返回数量必须大于0小于等于1000";
                break;
            case 1038:
                errorMsg = "同一人员库中自定义描述字段不可重复";
                break;
            case 1039:
                errorMsg = "人员库ID不存在";
                break;
            case 1040:
                errorMsg = "人员库ID包含非法字符。人员库ID只支持英文、数字、-%@#&_";
                break;
            case 1041:
                errorMsg = "个体已存在";
                break;
            case 1042:
                errorMsg = "证件验证失败";
                break;
            case 1043:
                errorMsg = "证件信息验证失败（姓名、身份证）";
                break;
            case 1044:
                errorMsg = "账户未绑定";
                break;
            case 1045:
                errorMsg = "账户已绑定qq";
                break;
            case 1046:
                errorMsg = "账户已绑定微信";
                break;
            case 1047:
                errorMsg = "账户已绑定微博";
                break;
            case 1048:
                errorMsg = "绑定成功";
                break;
            case 1049:
                errorMsg = "绑定失败";
                break;
            case 1050:
                errorMsg = "账号已绑定";
                break;
            case 1051:
                errorMsg = "余额不足";
                break;
            case 1052:
                errorMsg = "协议启用";
                break;

            // 999 gets its own message, distinct from the default one: 999 shows 未知错误, while 600
            // or -1 reach default and show 未知的错误.
            case 999:
                errorMsg = "未知错误";
                break;

            default:
                errorMsg = "未知的错误";
                break;
        }

        // Runs on every path, unknown codes included.
        ToastUtil.showToast(context, errorMsg);
    }
}
