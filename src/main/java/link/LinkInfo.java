/*
 * Mutable result of a deep-link report. It holds the link type given at construction plus the
 * action code, action content and extra string taken from the response. vcmId has a getter but no
 * setter, so it can only be set through the public field. toString prints all five fields.
 */
package link;

import com.dordeno.mediasource.link.import_.LinkType;

public final class LinkInfo {
   public LinkType linkType;
   public String vcmId;
   public String todoCode;
   public String todoContent;//通请求回来的动作内容
   public String extraStr;//通请求回来的额外参数

   public LinkInfo(LinkType linkType) {
      this.linkType = linkType;
   }

   public final String getExtraStr() {
      return this.extraStr;
   }

   public final String getTodoCode() {
      return this.todoCode;
   }

   public final String getTodoContent() {
      return this.todoContent;
   }

   public final String getVcmId() {
      return this.vcmId;
   }

   public final void setExtraStr(String extraStr) {
      this.extraStr = extraStr;
   }

   public final void setTodoCode(String todoCode) {
      this.todoCode = todoCode;
   }

   public final void setTodoContent(String todoContent) {
      this.todoContent = todoContent;
   }


   @Override
   public String toString() {
      return "linkType = " + this.linkType + ", vcmId = " + this.vcmId + ", todoCode = " + this.todoCode + ", todoContent = " + this.todoContent + ", extraStr = " + this.extraStr;
   }
}
