package com.welvenor.baselibrary.data.entity;

import java.io.Serializable;

/**
 * Base of the server's entities: serializable, so that they can travel in a Bundle or an Intent.
 */
public class BaseEntity implements Serializable {
}
