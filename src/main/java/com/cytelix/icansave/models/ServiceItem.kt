/*
 * Declares an empty class with no properties or behaviour.
 */
package com.cytelix.icansave.models

class ServiceItem
