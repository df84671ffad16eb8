package app.engine;

import jallarix.engine.QEngine;

import engine.template.TemplateResolver;

public class TemplateHelper {

    /**
     * 根据模板ID、类型和index，获取模板外部文件路径
     * @param templateId 模板唯一ID
     * @param type 文件类型
     * @param index 文件索引
     * @return 外部文件路径（String）
     */
    public static String getTemplateExternalFile(long templateId, int type, int index) {
        // 获取引擎的模板解析器实例
        TemplateResolver templateResolver = EngineFacade.getEditTemplateListener();
        // The resolver lookup above already throws QENoInitException before init; a null resolver
        // gives an empty path instead.
        if (templateResolver != null) {
            // 调用模板解析器的 getTemplateExternalFile 方法，返回外部文件路径
            return templateResolver.getTemplateExternalFile(templateId, type, index);
        }
        // 如果模板解析器为空，返回空字符串
        return "";
    }

    /**
     * 通过模板代号（如字符串标识），获取模板的唯一ID
     * @param templateCode 模板唯一字符串编码
     * @return 模板ID（Long类型，默认0）
     */
    public static Long getTemplateID(String templateCode) {
        // 0 is returned when no resolver exists, so callers cannot tell it from a resolver that
        // returns 0.
        Long templateId = 0L;
        // 获取引擎的模板解析器实例
        TemplateResolver templateResolver = EngineFacade.getEditTemplateListener();
        if (templateResolver != null) {
            // 调用模板解析器的 getTemplateID 方法，通过代号获取模板ID
            templateId = templateResolver.getTemplateID(templateCode);
        }
        return templateId;
    }

    /**
     * 通过模板ID获取模板代号（编码）
     * @param templateId 模板唯一ID
     * @return 模板代号（String类型）
     */
    public static String toTemplateKey(Long templateId) {
        // 获取引擎的模板解析器实例
        TemplateResolver templateResolver = EngineFacade.getEditTemplateListener();
        // A null resolver gives an empty key, matching getTemplateExternalFile.
        if (templateResolver != null) {
            // 调用模板解析器的 toTemplateKey 方法，将ID转换成代号
            return templateResolver.toTemplateKey(templateId);
        }
        // 如果模板解析器为空，返回空字符串
        return "";
    }

    /** The template file of a template id, as the engine resolves it. */
    public static String templateIdToPath(long templateId) {
        QEngine engine = EngineFacade.getEngine();
        return engine == null ? null : engine.GetTemplateFile(templateId);
    }

    /** The template id of a template file, as the engine resolves it; 0 when unknown. */
    public static long pathToTemplateId(String templatePath) {
        QEngine engine = EngineFacade.getEngine();
        return engine == null || templatePath == null ? 0 : engine.GetTemplateID(templatePath);
    }
}
