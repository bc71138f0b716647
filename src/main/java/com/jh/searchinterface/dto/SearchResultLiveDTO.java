package com.jh.searchinterface.dto;

/**
 * A live stream found by the search.
 */
public class SearchResultLiveDTO {
}
