package com.jh.searchinterface.dto;

/**
 * A live store found by the search.
 */
public class SearchResultLiveStoreDTO {
}
