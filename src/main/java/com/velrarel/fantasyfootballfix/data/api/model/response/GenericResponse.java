package com.velrarel.fantasyfootballfix.data.api.model.response;

/**
 * Body of the watchlist and rival changes; no field is read.
 */
public class GenericResponse {
}
