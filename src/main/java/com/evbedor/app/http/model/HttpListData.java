/*
 * A paged response. The inherited data field holds a ListBean with page number, page size, total
 * and the server's last-page flag, so the success and 401 checks from HttpData still apply.
 */
package com.evbedor.app.http.model;

import java.util.List;

/**
 * 统一分页数据结构：data 为一页数据
 */
public class HttpListData<T> extends HttpData<HttpListData.ListBean<T>> {

    public static class ListBean<T> {

        /** 当前页码 */
        private int pageNum;
        /** 每页大小 */
        private int pageSize;
        /** 总数量 */
        private int total;
        /** 是否最后一页（服务端给出） */
        private boolean lastPage;
        /** 数据 */
        private List<T> items;

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalNumber() {
            return total;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        /**
         * The result is the negation of the server's lastPage flag; it is never worked out from
         * total and page size.
         */
        public boolean hasMore() {
            return !lastPage;
        }

        public List<T> getItems() {
            return items;
        }
    }
}
