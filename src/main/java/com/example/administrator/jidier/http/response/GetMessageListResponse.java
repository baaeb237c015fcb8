/*
 * Backend answer holding a list of messages three levels deep: responseData, then messages, then
 * data. Each level is filled by the converter from its own JSON object, so any of them is null
 * when its key is missing. A caller must check each level before reaching the list. Each message
 * carries its sender's phone, a read flag and a full address record.
 */
package com.example.administrator.jidier.http.response;

import java.io.Serializable;
import java.util.List;

public class GetMessageListResponse extends BaseResponse {

    private ResponseDataBean responseData;

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseDataBean responseData) {
        this.responseData = responseData;
    }

    public static class ResponseDataBean implements Serializable {
        private MessagesBean messages;

        public MessagesBean getMessages() {
            return messages;
        }

        public void setMessages(MessagesBean messages) {
            this.messages = messages;
        }

        public static class MessagesBean implements Serializable {
            private List<DataBean> data;

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public static class DataBean implements Serializable {
                private int id;
                private String sendPhone;
                /**
                 * An int flag, not a boolean: the converter stores the number the backend sends, 0
                 * when the key is absent, and the setter name setIs_read keeps the JSON key as
                 * is_read.
                 */
                private int is_read;
                /**
                 * Filled as a full address record, so every field of
                 * GetAddressListResponse.ResponseDataBean can come with the message; null when the
                 * message has no address object.
                 */
                private AddressBean address;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getSendPhone() {
                    return sendPhone;
                }

                public void setSendPhone(String sendPhone) {
                    this.sendPhone = sendPhone;
                }

                public int getIs_read() {
                    return is_read;
                }

                public void setIs_read(int is_read) {
                    this.is_read = is_read;
                }

                public AddressBean getAddress() {
                    return address;
                }

                public void setAddress(AddressBean address) {
                    this.address = address;
                }

                /**
                 * The shared address is a recorded address, the same record that findAdr lists.
                 */
                public static class AddressBean extends GetAddressListResponse.ResponseDataBean {
                }
            }

        }
    }
}
