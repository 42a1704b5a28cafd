package kd.taxc.tcct.mservice.api;

/**
 * Both the request and the result cross this interface as JSON strings.
 */
public interface DeclareService {

    /**
     * 生成消费税申报任务
     * @param requestJson 申报请求的JSON串
     * @return 序列化后的处理结果
     */
    public String generate(String requestJson);
}
