// Stand-in for the framework's AddGroup: validation group for create requests.
package com.alrania.base.valid;

import javax.validation.groups.Default;

/**
 * Extends Default, so constraints declared without a group are checked on create as well.
 */
public interface AddGroup extends Default {
}
