/*
 * Runtime-retained annotation for fields or types that carries table and column names, plus
 * nullability, generated-id, primary-key and uniqueness flags, for readers that use reflection.
 */
package app.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.FIELD, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface DatabaseField {

    /**
     * @return 表名称 */
    String tableName() default "";

    /**
     * @return 列名称 */
    String columnName() default "";

    /**
     * @return 是否可为空 */
    boolean canBeNull() default true;

    /**
     * @return 是否为自动生成的ID */
    boolean generatedId() default false;

    /**
     * @return 是否为主键 */
    boolean primaryKey() default false;

    /**
     * @return 是否唯一 */
    boolean unique() default false;

}
