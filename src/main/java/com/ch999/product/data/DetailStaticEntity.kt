/*
 * Empty class that declares no fields, constructor parameters or methods.
 */
package com.ch999.product.data

class DetailStaticEntity
