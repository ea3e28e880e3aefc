// Stand-in for the framework's exception handling: business and validation errors answered as CommonResult with state false.
package com.alrania.base.conf;

import com.alrania.base.exception.BaseException;
import com.alrania.base.model.CommonResult;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

import lombok.extern.slf4j.Slf4j;
import org.springframework.http.HttpStatus;
import org.springframework.http.converter.HttpMessageNotReadableException;
import org.springframework.validation.BindException;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * BaseException and its subclasses (ApplicationException, RequiredException): HTTP 200,
 * {"state":false,"message":<exception message>}. Bean-validation failures: HTTP 400,
 * {"state":false,"message":<constraint messages joined by "; ">}. An unreadable JSON body: HTTP 400,
 * {"state":false,"message":"请求参数格式错误: ..."}. Spring Assert failures (IllegalArgumentException,
 * IllegalStateException): HTTP 200, {"state":false,"message":<assertion message>}.
 */
@Slf4j
@RestControllerAdvice
public class GlobalExceptionHandler {

    @ExceptionHandler(BaseException.class)
    @ResponseStatus(HttpStatus.OK)
    public CommonResult<String> handleBaseException(BaseException e) {
        log.warn("业务异常: {}", e.getMessage(), e.getCause());
        return new CommonResult<>(false, e.getMessage());
    }

    /** MethodArgumentNotValidException is a BindException: invalid @RequestBody and bound parameters. */
    @ExceptionHandler(BindException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public CommonResult<String> handleBindException(BindException e) {
        return new CommonResult<>(false, messages(e.getBindingResult()));
    }

    @ExceptionHandler(ConstraintViolationException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public CommonResult<String> handleConstraintViolation(ConstraintViolationException e) {
        Set<String> messages = e.getConstraintViolations().stream()
                .map(ConstraintViolation::getMessage)
                .collect(Collectors.toCollection(LinkedHashSet::new));
        return new CommonResult<>(false, String.join("; ", messages));
    }

    /**
     * Spring Assert failures in the managers (e.g. "路段不存在"): answered like business errors,
     * HTTP 200 with the assertion message.
     */
    @ExceptionHandler({IllegalArgumentException.class, IllegalStateException.class})
    @ResponseStatus(HttpStatus.OK)
    public CommonResult<String> handleAssertion(RuntimeException e) {
        log.warn("校验失败: {}", e.getMessage());
        return new CommonResult<>(false, e.getMessage());
    }

    @ExceptionHandler(HttpMessageNotReadableException.class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    public CommonResult<String> handleUnreadableBody(HttpMessageNotReadableException e) {
        Throwable cause = e.getMostSpecificCause();
        return new CommonResult<>(false, "请求参数格式错误: " + (cause != null ? cause.getMessage() : e.getMessage()));
    }

    private static String messages(BindingResult result) {
        Set<String> messages = new LinkedHashSet<>();
        for (ObjectError error : result.getAllErrors()) {
            String message = error.getDefaultMessage();
            if (message == null && error instanceof FieldError) {
                message = ((FieldError) error).getField() + " 不合法";
            }
            if (message != null) {
                messages.add(message);
            }
        }
        return messages.isEmpty() ? "参数校验失败" : String.join("; ", messages);
    }
}
